// Plain stand-in for the host platform's UIUtil: runs work on the event dispatch thread and makes fonts with glyph fallback.
package com.intellij.util.ui

import java.awt.EventQueue
import java.awt.Font
import javax.swing.SwingUtilities
import javax.swing.text.StyleContext

object UIUtil {
  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (EventQueue.isDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }

  @JvmStatic
  fun getFontWithFallback(font: Font): Font =
    StyleContext.getDefaultStyleContext().getFont(font.family, font.style, font.size).deriveFont(font.size2D)
}
