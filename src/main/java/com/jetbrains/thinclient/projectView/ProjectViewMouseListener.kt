package com.jetbrains.thinclient.projectView

import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JTree
import javax.swing.SwingUtilities

// A right click on an unselected row of the project view selects that row, so the popup menu acts on it.
internal class ProjectViewMouseListener : MouseAdapter() {
  override fun mousePressed(e: MouseEvent) {
    if (!SwingUtilities.isRightMouseButton(e)) return
    val tree = e.component as? JTree ?: return
    val path = tree.getPathForLocation(e.x, e.y) ?: return
    if (!tree.isPathSelected(path)) tree.selectionPath = path
  }
}
