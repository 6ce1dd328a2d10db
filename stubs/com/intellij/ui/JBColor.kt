// Plain stand-in for the host platform's JBColor: a plain AWT color with the named constants the code uses.
package com.intellij.ui

import java.awt.Color

class JBColor(rgb: Int) : Color(rgb) {
  companion object {
    @JvmField
    val MAGENTA: JBColor = JBColor(Color.MAGENTA.rgb)
  }
}
