/*
 * Selects the node that stands for a file by handing the pane a tree visitor that compares the
 * virtual file of each visited node with the asked file.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.ide.SelectInTarget
import com.intellij.openapi.project.Project
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.tree.TreeVisitor
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise

// Selects a file in a project view pane: the node that stands for the file.
internal class ThinClientProjectViewSelectInTarget(private val pane: ThinClientProjectViewPane) : SelectInTarget {
  fun selectIn(project: Project, file: VirtualFile, requestFocus: Boolean): Promise<TreePath?> {
    // The walk stops at the first matching node; nodes without a file, and components that are not
    // project view nodes, let it go on.
    return pane.select(TreeVisitor { path ->
      if ((path.lastPathComponent as? ThinClientProjectViewNode)?.virtualFile == file) TreeVisitor.Action.INTERRUPT
      else TreeVisitor.Action.CONTINUE
    }, requestFocus)
  }
}
