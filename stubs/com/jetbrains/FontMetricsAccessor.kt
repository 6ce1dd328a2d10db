// Plain stand-in for the host platform's runtime font metrics accessor: measures code point advances of a font in a render context.
package com.jetbrains

import java.awt.Font
import java.awt.FontMetrics
import java.awt.font.FontRenderContext

class FontMetricsAccessor {
  fun getMetrics(font: Font, context: FontRenderContext): FontMetrics =
    object : FontMetrics(font) {
      override fun getFontRenderContext(): FontRenderContext = context
    }

  fun codePointWidth(metrics: FontMetrics, codePoint: Int): Float =
    metrics.font.getStringBounds(String(Character.toChars(codePoint)), metrics.fontRenderContext).width.toFloat()
}
