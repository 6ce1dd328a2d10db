// Plain stand-in for the host platform's AnAction: an action that does its work when performed.
package com.intellij.openapi.actionSystem

abstract class AnAction {
  abstract fun actionPerformed(e: AnActionEvent)
}
