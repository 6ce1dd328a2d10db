// Plain stand-in for the host platform's UIUtil: small Swing helpers (component traversal, layout, look-and-feel colors, CSS font declaration, fonts with glyph fallback, EDT calls).
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import java.awt.Font
import javax.swing.SwingUtilities
import javax.swing.UIManager
import javax.swing.text.StyleContext

object UIUtil {
  @JvmStatic
  fun uiTraverser(component: Component): JBTreeTraverser<Component> =
    JBTreeTraverser(component) { (it as? Container)?.components?.asList() ?: emptyList() }

  @JvmStatic
  fun layoutRecursively(component: Component) {
    if (component !is Container) return
    component.doLayout()
    for (child in component.components) {
      layoutRecursively(child)
    }
  }

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha)

  @JvmStatic
  fun setCursor(component: Component, cursor: Cursor?) {
    component.cursor = cursor
  }

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }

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

  /**
   * The focused flag is ignored in this stub, so a selected row gets the same background with or
   * without focus, unlike the platform's UIUtil, which gives an unfocused selection a different,
   * inactive background.
   */
  @JvmStatic
  fun getListBackground(selected: Boolean, focused: Boolean): Color =
    UIManager.getColor(if (selected) "List.selectionBackground" else "List.background")

  @JvmStatic
  fun getListBackground(): Color = UIManager.getColor("List.background")

  @JvmStatic
  fun getFontWithFallback(font: Font): Font =
    StyleContext.getDefaultStyleContext().getFont(font.family, font.style, font.size).deriveFont(font.size2D)

  private fun toHex(color: Color): String = String.format("#%06x", color.rgb and 0xFFFFFF)
}
