// Plain stand-in for the host platform's UIUtil: colors from Swing's look and feel and a CSS font declaration.
package com.intellij.util.ui

import java.awt.Color
import java.awt.Font
import javax.swing.UIManager

object UIUtil {
  @JvmStatic
  fun getLabelDisabledForeground(): Color = UIManager.getColor("Label.disabledForeground")

  // A style element setting the font and text color of the body and the color of links.
  @JvmStatic
  fun getCssFontDeclaration(font: Font, fgColor: Color?, linkColor: Color?, extraCss: String?): String {
    val sb = StringBuilder("<style>body {font-family: '").append(font.family).append("'; font-size: ").append(font.size).append("pt;")
    if (fgColor != null) sb.append(" color: ").append(toHex(fgColor)).append(';')
    sb.append('}')
    if (linkColor != null) sb.append(" a {color: ").append(toHex(linkColor)).append(";}")
    if (extraCss != null) sb.append(' ').append(extraCss)
    return sb.append("</style>").toString()
  }

  // Focus makes no difference here.
  @JvmStatic
  fun getListForeground(selected: Boolean, focused: Boolean): Color =
    UIManager.getColor(if (selected) "List.selectionForeground" else "List.foreground")

  @JvmStatic
  fun getListBackground(selected: Boolean, focused: Boolean): Color =
    UIManager.getColor(if (selected) "List.selectionBackground" else "List.background")

  @JvmStatic
  fun getListBackground(): Color = UIManager.getColor("List.background")

  private fun toHex(color: Color): String = String.format("#%06x", color.rgb and 0xFFFFFF)
}
