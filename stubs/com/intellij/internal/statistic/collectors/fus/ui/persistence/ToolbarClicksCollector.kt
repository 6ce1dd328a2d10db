// Plain stand-in for the host platform's toolbar click statistics collector: there is no usage statistics service here, so clicks are not sent anywhere.
package com.intellij.internal.statistic.collectors.fus.ui.persistence

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataContext
import java.awt.event.InputEvent

object ToolbarClicksCollector {
  @JvmStatic
  fun record(action: AnAction, place: String, event: InputEvent, dataContext: DataContext) {
  }
}
