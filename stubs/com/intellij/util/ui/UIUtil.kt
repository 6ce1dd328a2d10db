// Plain stand-in for the host platform's UIUtil: small Swing helpers (component traversal, layout, alpha colors, EDT calls).
package com.intellij.util.ui

import com.intellij.util.containers.JBTreeTraverser
import java.awt.Color
import java.awt.Component
import java.awt.Container
import java.awt.Cursor
import javax.swing.SwingUtilities

object UIUtil {
  @JvmStatic
  fun uiTraverser(component: Component): JBTreeTraverser<Component> =
    JBTreeTraverser(component) { (it as? Container)?.components?.asList() ?: emptyList() }

  @JvmStatic
  fun layoutRecursively(component: Component) {
    if (component !is Container) return
    component.doLayout()
    for (child in component.components) {
      layoutRecursively(child)
    }
  }

  @JvmStatic
  fun toAlpha(color: Color, alpha: Int): Color = Color(color.red, color.green, color.blue, alpha)

  @JvmStatic
  fun setCursor(component: Component, cursor: Cursor?) {
    component.cursor = cursor
  }

  @JvmStatic
  fun invokeLaterIfNeeded(runnable: Runnable) {
    if (SwingUtilities.isEventDispatchThread()) runnable.run() else SwingUtilities.invokeLater(runnable)
  }
}
