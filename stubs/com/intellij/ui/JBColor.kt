// Plain stand-in for the host platform's JBColor: colors looked up by name in the Swing look and feel, with defaults.
package com.intellij.ui

import java.awt.Color
import javax.swing.UIManager

open class JBColor(rgb: Int) : Color(rgb) {
  companion object {
    @JvmField
    val PanelBackground: Color = namedColor("Panel.background", Color.WHITE)

    @JvmStatic
    fun namedColor(propertyName: String, defaultColor: Color): Color = UIManager.getColor(propertyName) ?: defaultColor

    @JvmStatic
    fun foreground(): Color = namedColor("Label.foreground", Color.BLACK)
  }
}
