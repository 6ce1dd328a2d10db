// Plain stand-in for the host platform's text antialiasing setting: the AWT hint of the type set for the editor or the rest of the UI.
package com.intellij.ide.ui

import java.awt.RenderingHints

enum class AntialiasingType(private val hint: Any) {
  SUBPIXEL(RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB),
  GREYSCALE(RenderingHints.VALUE_TEXT_ANTIALIAS_ON),
  OFF(RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);

  companion object {
    @JvmStatic
    fun getKeyForCurrentScope(inEditor: Boolean): Any? =
      (if (inEditor) UISettings.editorAAType else UISettings.ideAAType).hint
  }
}
