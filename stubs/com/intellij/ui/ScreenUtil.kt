// Plain stand-in for the host platform's ScreenUtil: moves and shrinks a rectangle into the screen it is on.
package com.intellij.ui

import java.awt.GraphicsEnvironment
import java.awt.Rectangle

object ScreenUtil {
  @JvmStatic
  fun fitToScreen(r: Rectangle) {
    val environment = GraphicsEnvironment.getLocalGraphicsEnvironment()
    val screen = environment.screenDevices
      .map { it.defaultConfiguration.bounds }
      .firstOrNull { it.contains(r.centerX, r.centerY) } ?: environment.maximumWindowBounds
    r.width = minOf(r.width, screen.width)
    r.height = minOf(r.height, screen.height)
    r.x = r.x.coerceIn(screen.x, screen.x + screen.width - r.width)
    r.y = r.y.coerceIn(screen.y, screen.y + screen.height - r.height)
  }
}
