// Plain stand-in for the host platform's runtime API entry point (JBR): hands out the font metrics accessor.
package com.jetbrains

object JBR {
  private val fontMetricsAccessor = FontMetricsAccessor()

  @JvmStatic
  fun getFontMetricsAccessor(): FontMetricsAccessor = fontMetricsAccessor
}
