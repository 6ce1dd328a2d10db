// Plain stand-in for the host platform's HelpTooltip: shows the description as the component's plain Swing tooltip.
package com.intellij.ide

import java.awt.Component
import javax.swing.JComponent

class HelpTooltip {
  private var description: String? = null

  fun setDescription(description: String?): HelpTooltip {
    this.description = description
    return this
  }

  fun installOn(component: JComponent) {
    component.putClientProperty(HelpTooltip::class.java, this)
    component.toolTipText = description
  }

  companion object {
    @JvmStatic
    fun dispose(component: Component) {
      if (component is JComponent && component.getClientProperty(HelpTooltip::class.java) != null) {
        component.putClientProperty(HelpTooltip::class.java, null)
        component.toolTipText = null
      }
    }

    // Swing closes the plain tooltip by itself, so there is no popup to hide here
    @JvmStatic
    fun hide(component: Component) {
    }
  }
}
