package com.jetbrains.thinclient.projectView

import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath

// Walks the tree of a pane's model until the node with the given id.
internal class ThinClientTreeVisitor(private val model: ThinClientProjectViewPaneModel, private val id: Int) : TreeVisitor {
  override fun visit(path: TreePath): TreeVisitor.Action {
    val node = path.lastPathComponent as? ThinClientProjectViewNode
    return if (node?.id == id) TreeVisitor.Action.INTERRUPT else TreeVisitor.Action.CONTINUE
  }
}
