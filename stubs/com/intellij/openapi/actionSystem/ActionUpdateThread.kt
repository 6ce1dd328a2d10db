// Plain stand-in for the host platform's action update thread choice: says on which thread an action is updated.
package com.intellij.openapi.actionSystem

enum class ActionUpdateThread {
  EDT
}
