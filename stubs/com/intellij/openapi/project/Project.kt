// Plain stand-in for the host platform's project: a named project.
package com.intellij.openapi.project

interface Project {
  val name: String
}
