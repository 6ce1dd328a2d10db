// Plain stand-in for the host platform's ActionToolbar: a toolbar that can refresh its actions, found among a component's parents.
package com.intellij.openapi.actionSystem

import java.awt.Component
import java.awt.Dimension

interface ActionToolbar {
  fun updateActionsAsync()

  companion object {
    @JvmField
    val DEFAULT_MINIMUM_BUTTON_SIZE: Dimension = Dimension(22, 22)

    @JvmStatic
    fun findToolbarBy(component: Component): ActionToolbar? =
      generateSequence(component) { it.parent }.firstNotNullOfOrNull { it as? ActionToolbar }
  }
}
