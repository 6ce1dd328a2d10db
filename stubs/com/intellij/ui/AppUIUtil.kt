// Plain stand-in for the host platform's AppUIUtil: runs work on the event thread and gives the fractional metrics hint; there is no application icon here, so none is loaded.
package com.intellij.ui

import com.intellij.ide.ui.UISettings
import com.intellij.ui.scale.ScaleContext
import java.awt.RenderingHints
import javax.swing.SwingUtilities
import javax.swing.Icon

object AppUIUtil {
  @JvmStatic
  fun loadApplicationIcon(context: ScaleContext, size: Int): Icon? = null

  @JvmStatic
  fun invokeOnEdt(runnable: Runnable) {
    SwingUtilities.invokeLater(runnable)
  }

  @JvmStatic
  fun getAdjustedFractionalMetricsValue(): Any =
    if (UISettings.uiFractionalMetrics) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
}
