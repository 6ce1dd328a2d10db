package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.executeIfAlive
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener

/**
 * Reports the panel's screen position to the model when it gets a new parent or is shown, while the lifetime lasts
 */
class LuxPanelParentListener(private val lifetime: Lifetime, private val panel: LuxFrontendPanel) : HierarchyListener {
  override fun hierarchyChanged(e: HierarchyEvent) {
    val flags = HierarchyEvent.PARENT_CHANGED.toLong() or HierarchyEvent.SHOWING_CHANGED.toLong()
    if ((e.changeFlags and flags) == 0L || !panel.isShowing) return
    lifetime.executeIfAlive {
      panel.adapter.updatePositionForModel()
    }
  }
}
