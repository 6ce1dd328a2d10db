// Plain stand-in for the host platform's extended ActionManager: performs an action's work and reports it as performed.
package com.intellij.openapi.actionSystem.ex

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.AnActionResult

open class ActionManagerEx : ActionManager() {
  fun performWithActionCallbacks(action: AnAction, event: AnActionEvent, performRunnable: Runnable): AnActionResult {
    performRunnable.run()
    return AnActionResult.PERFORMED
  }
}
