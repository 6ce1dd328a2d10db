// Plain stand-in for the host platform's scroll pane factory: wraps a component in a Swing scroll pane.
package com.intellij.ui

import java.awt.Component
import javax.swing.JScrollPane

object ScrollPaneFactory {
  fun createScrollPane(view: Component): JScrollPane = JScrollPane(view)
}
