// Plain stand-in for the host platform's scroll pane factory: wraps a component in a Swing scroll pane, optionally without border.
package com.intellij.ui

import java.awt.Component
import javax.swing.BorderFactory
import javax.swing.JScrollPane

object ScrollPaneFactory {
  @JvmOverloads
  fun createScrollPane(view: Component, withoutBorder: Boolean = false): JScrollPane =
    JScrollPane(view).apply {
      if (withoutBorder) border = BorderFactory.createEmptyBorder()
    }
}
