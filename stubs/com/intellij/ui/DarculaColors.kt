// Plain stand-in for the host platform's DarculaColors: the colors used in place of the regular ones on a dark theme.
package com.intellij.ui

import java.awt.Color

object DarculaColors {
  @JvmField
  val BLUE = Color(0x4A88C7)

  @JvmField
  val RED = Color(0xD25252)
}
