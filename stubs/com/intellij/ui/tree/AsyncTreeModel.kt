// Plain stand-in for the host platform's asynchronous tree model: serves the wrapped model directly and walks it for visitors.
package com.intellij.ui.tree

import com.intellij.openapi.Disposable
import com.intellij.util.ui.tree.TreeUtil
import javax.swing.tree.TreeModel
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

class AsyncTreeModel(model: TreeModel, foreground: Boolean, parent: Disposable) : TreeModel by model {
  fun accept(visitor: TreeVisitor, allowLoading: Boolean): Promise<TreePath?> =
    Promises.resolvedPromise(TreeUtil.visit(this, visitor))
}
