// Plain stand-in for the host platform's tree utilities: walks, expands and selects paths of a Swing tree.
package com.intellij.util.ui.tree

import com.intellij.ui.tree.TreeVisitor
import javax.swing.JTree
import javax.swing.tree.DefaultMutableTreeNode
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

object TreeUtil {
  // Swing's JTree already brings the standard tree keyboard actions.
  fun installActions(tree: JTree) {}

  fun getUserObject(node: Any?): Any? = (node as? DefaultMutableTreeNode)?.userObject ?: node

  fun promiseMakeVisible(tree: JTree, visitor: TreeVisitor): Promise<TreePath?> {
    val path = visit(tree.model, visitor)
    if (path != null) tree.makeVisible(path)
    return Promises.resolvedPromise(path)
  }

  fun selectPath(tree: JTree, path: TreePath) {
    tree.selectionPath = path
    tree.scrollPathToVisible(path)
  }

  // Walks the model depth-first and returns the path the visitor stopped at.
  internal fun visit(model: TreeModel, visitor: TreeVisitor): TreePath? {
    val root = model.root ?: return null
    return visit(model, TreePath(root), visitor)
  }

  private fun visit(model: TreeModel, path: TreePath, visitor: TreeVisitor): TreePath? {
    if (visitor.visit(path) == TreeVisitor.Action.INTERRUPT) return path
    val node = path.lastPathComponent
    for (i in 0 until model.getChildCount(node)) {
      visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor)?.let { return it }
    }
    return null
  }
}
