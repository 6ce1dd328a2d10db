// Plain stand-in for the JetBrains Runtime API entry point: hands out the font metrics accessor.
package com.jetbrains

object JBR {
  private val fontMetricsAccessor = FontMetricsAccessor()

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = fontMetricsAccessor
}
