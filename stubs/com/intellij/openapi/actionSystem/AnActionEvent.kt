// Plain stand-in for the host platform's AnActionEvent: the context and its data, presentation, place and input event of one action invocation.
package com.intellij.openapi.actionSystem

import java.awt.event.InputEvent

class AnActionEvent(
  val dataContext: DataContext,
  private val presentation: Presentation,
  val place: String,
  val uiKind: ActionUiKind,
  private val inputEvent: InputEvent?
) {
  val actionManager: ActionManager
    get() = ActionManager.getInstance()

  fun getInputEvent(): InputEvent? = inputEvent

  fun getPresentation(): Presentation = presentation

  fun <T> getData(key: DataKey<T>): T? = dataContext.getData(key)

  companion object {
    @JvmStatic
    fun createEvent(dataContext: DataContext, presentation: Presentation, place: String, uiKind: ActionUiKind, event: InputEvent?): AnActionEvent =
      AnActionEvent(dataContext, presentation, place, uiKind, event)
  }
}
