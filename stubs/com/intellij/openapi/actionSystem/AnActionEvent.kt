// Plain stand-in for the host platform's AnActionEvent: the context, presentation, place and input event of one action invocation.
package com.intellij.openapi.actionSystem

import java.awt.event.InputEvent

class AnActionEvent(
  val dataContext: DataContext,
  val presentation: Presentation,
  val place: String,
  val uiKind: ActionUiKind,
  private val inputEvent: InputEvent?
) {
  val actionManager: ActionManager
    get() = ActionManager.getInstance()

  fun getInputEvent(): InputEvent? = inputEvent

  companion object {
    @JvmStatic
    fun createEvent(dataContext: DataContext, presentation: Presentation, place: String, uiKind: ActionUiKind, event: InputEvent?): AnActionEvent =
      AnActionEvent(dataContext, presentation, place, uiKind, event)
  }
}
