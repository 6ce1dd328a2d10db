package com.jetbrains.thinclient.projectView

import com.intellij.util.ui.UIUtil
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.event.TreeModelEvent
import javax.swing.event.TreeModelListener
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath

// Swing tree model over the node tree of a project view pane; refreshes tell the tree which paths changed.
internal class ThinClientTreeModel(private val binding: ThinClientProjectViewPaneBinding) : TreeModel {
  private val listeners = CopyOnWriteArrayList<TreeModelListener>()

  override fun getRoot(): Any = binding.model.root

  override fun getChild(parent: Any, index: Int): Any = (parent as ThinClientProjectViewNode).children[index]

  override fun getChildCount(parent: Any): Int = (parent as ThinClientProjectViewNode).children.size

  override fun isLeaf(node: Any): Boolean = getChildCount(node) == 0

  override fun valueForPathChanged(path: TreePath, newValue: Any) {}

  override fun getIndexOfChild(parent: Any?, child: Any?): Int =
    (parent as? ThinClientProjectViewNode)?.children?.indexOf(child) ?: -1

  override fun addTreeModelListener(listener: TreeModelListener) {
    listeners.add(listener)
  }

  override fun removeTreeModelListener(listener: TreeModelListener) {
    listeners.remove(listener)
  }

  // The whole tree may have changed.
  fun invalidate() {
    refresh(listOf(TreePath(root)), true)
  }

  // Tells the listeners that the nodes at the paths changed; with structure, their subtrees too.
  fun refresh(paths: List<TreePath>, structure: Boolean) {
    for (path in paths) {
      val event = TreeModelEvent(this, path)
      for (listener in listeners) {
        if (structure) listener.treeStructureChanged(event) else listener.treeNodesChanged(event)
      }
    }
  }

  fun runOrInvokeLater(block: () -> Unit) = UIUtil.invokeLaterIfNeeded(block)
}
