// Plain stand-in for the host platform's JBColor: a color with a dark-theme variant; no dark theme here, so it is the regular one.
package com.intellij.ui

import java.awt.Color
import javax.swing.UIManager

open class JBColor(regular: Color, @Suppress("UNUSED_PARAMETER") dark: Color) : Color(regular.rgb, true) {
  constructor(rgb: Int) : this(Color(rgb), Color(rgb))

  companion object {
    @JvmField
    val MAGENTA: JBColor = JBColor(Color.MAGENTA.rgb)

    @JvmField
    val PINK = JBColor(Color.PINK, Color.PINK)

    @JvmField
    val PanelBackground: Color = namedColor("Panel.background", Color.WHITE)

    // The look and feel's color of that name, or the given default.
    @JvmStatic
    fun namedColor(name: String, defaultColor: Color): JBColor {
      val color = UIManager.getColor(name) ?: defaultColor
      return color as? JBColor ?: JBColor(color, color)
    }

    @JvmStatic
    fun foreground(): Color = namedColor("Label.foreground", Color.BLACK)
  }
}
