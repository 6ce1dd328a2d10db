package com.jetbrains.thinclient.lux.swing

import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import java.awt.Graphics
import javax.swing.JPanel

/**
 * Swing panel showing a host-rendered Lux panel; the adapter keeps it in sync with the model and paints it
 */
class LuxFrontendPanel(lifetime: Lifetime, model: LxPanel) : JPanel(null) {
  val luxId: Long = model.rdid

  val adapter = LuxFrontendPanelAdapter(lifetime, this, model)

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    adapter.paintComponent(g)
  }

  /**
   * Told about every signal the panel receives from the host or sends to it
   */
  interface LuxComponentSignalListener {
    fun signalReceived(name: String, value: Any?)
    fun signalSent(name: String, value: Any?)
  }
}
