// Plain stand-in for the host platform's project id: a value naming one project across frontend and backend.
package com.intellij.platform.project

data class ProjectId(val value: String)
