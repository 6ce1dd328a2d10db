// Plain stand-in for the host platform's action button look: fills a button's background with its background color.
package com.intellij.openapi.actionSystem.ex

import java.awt.Graphics
import javax.swing.JComponent

open class ActionButtonLook {
  open fun paintBackground(g: Graphics, component: JComponent) {
    g.color = component.background
    g.fillRect(0, 0, component.width, component.height)
  }

  // Colors are read from the component on each paint, so there is nothing to refresh
  open fun updateUI() {
  }

  companion object {
    @JvmField
    val SYSTEM_LOOK: ActionButtonLook = ActionButtonLook()
  }
}
