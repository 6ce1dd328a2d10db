package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.GraphicsEnvironment
import javax.swing.Timer

private const val DISPLAY_CHECK_INTERVAL_MS = 1000

// Calls the listener on the EDT whenever the screens or their bounds or scales change, until the lifetime terminates
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) {
  var lastSetup = currentDisplaySetup()
  val timer = Timer(DISPLAY_CHECK_INTERVAL_MS) {
    val setup = currentDisplaySetup()
    if (setup != lastSetup) {
      lastSetup = setup
      listener()
    }
  }
  timer.start()
  onTermination { timer.stop() }
}

private fun currentDisplaySetup() =
  GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices.map {
    it.defaultConfiguration.bounds to it.defaultConfiguration.defaultTransform
  }
