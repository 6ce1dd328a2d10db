// Plain stand-in for the host platform's UISettings: holds the text rendering and help tooltip settings read here.
package com.intellij.ide.ui

import java.awt.RenderingHints

class UISettings {
  companion object {
    var ideAAType: AntialiasingType = AntialiasingType.GREYSCALE
    var editorAAType: AntialiasingType = AntialiasingType.GREYSCALE
    var uiFractionalMetrics: Boolean = false
    var editorFractionalMetrics: Boolean = false
    var ideHelpTooltipEnabled: Boolean = true

    @JvmStatic
    fun getEditorFractionalMetricsHint(): Any =
      if (editorFractionalMetrics) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF

    @JvmStatic
    fun isIdeHelpTooltipEnabled(): Boolean = ideHelpTooltipEnabled
  }
}
