package com.jetbrains.thinclient.projectView.nodes

import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.vfs.VirtualFile

// A node of the thin-client project view, standing for the backend node with the given id.
class ThinClientProjectViewNode(
  val id: Int?,
  val descriptor: ThinClientProjectViewNodeDescriptor?,
  val virtualFile: VirtualFile?,
) : AbstractTreeNode<ThinClientProjectViewNodeDescriptor?>(descriptor) {
  val children: MutableList<ThinClientProjectViewNode> = mutableListOf()

  val name: String?
    get() = descriptor?.name
}
