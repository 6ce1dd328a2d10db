// Plain stand-in for the host platform's JBUI: fonts, borders and sizes taken from Swing's look and feel at scale 1.
package com.intellij.util.ui

import javax.swing.UIManager

object JBUI {
  object Fonts {
    @JvmStatic
    fun smallFont(): JBFont {
      val font = UIManager.getFont("Label.font")
      return JBFont(font.deriveFont(font.size2D - 2f))
    }
  }
}
