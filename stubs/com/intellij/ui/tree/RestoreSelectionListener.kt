// Plain stand-in for the host platform's selection restorer: selects the parent when the selected node was removed from the tree.
package com.intellij.ui.tree

import javax.swing.JTree
import javax.swing.event.TreeSelectionEvent
import javax.swing.event.TreeSelectionListener

class RestoreSelectionListener : TreeSelectionListener {
  override fun valueChanged(event: TreeSelectionEvent) {
    val tree = event.source as? JTree ?: return
    if (tree.selectionCount != 0) return
    val old = event.oldLeadSelectionPath ?: return
    val parent = old.parentPath ?: return
    if (tree.model.getIndexOfChild(parent.lastPathComponent, old.lastPathComponent) >= 0) return
    tree.selectionPath = parent
  }
}
