package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.bracketIfAlive
import java.awt.GraphicsEnvironment
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import javax.swing.Timer

private const val DISPLAY_CHECK_INTERVAL_MS = 1000

/**
 * Calls the listener on the EDT whenever the screens, their bounds or their scales change, while the lifetime lasts
 */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  if (GraphicsEnvironment.isHeadless()) return
  var lastSetup = displaySetup()
  val timer = Timer(DISPLAY_CHECK_INTERVAL_MS) {
    val setup = displaySetup()
    if (setup != lastSetup) {
      lastSetup = setup
      listener()
    }
  }
  lifetime.bracketIfAlive({ timer.start() }, { timer.stop() })
}

/**
 * The same, called on the lifetime
 */
@JvmName("addDisplayChangeListenerOnLifetime")
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) = addDisplayChangeListener(this, listener)

private fun displaySetup(): List<Pair<Rectangle, AffineTransform>> =
  GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map {
    it.defaultConfiguration.bounds to it.defaultConfiguration.defaultTransform
  }
