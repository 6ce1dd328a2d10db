// Plain stand-in for the host platform's tree visitor: tells a tree walk whether to stop at a path or go on.
package com.intellij.ui.tree

import javax.swing.tree.TreePath

fun interface TreeVisitor {
  fun visit(path: TreePath): Action

  enum class Action {
    INTERRUPT,
    CONTINUE,
  }
}
