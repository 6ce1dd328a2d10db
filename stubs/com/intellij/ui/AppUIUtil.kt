// Plain stand-in for the host platform's AppUIUtil: runs work on the event dispatch thread and gives the UI fractional metrics hint.
package com.intellij.ui

import com.intellij.ide.ui.UISettings
import java.awt.RenderingHints
import javax.swing.SwingUtilities

object AppUIUtil {
  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    SwingUtilities.invokeLater(runnable)
  }

  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any =
    if (UISettings.uiFractionalMetrics) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
}
