package com.jetbrains.thinclient.projectView

import com.intellij.ide.util.treeView.CachedTreePresentationNode
import com.intellij.pom.Navigatable

// Opens the node a cached tree node was saved from, when the cached node remembers its node id.
internal class ThinClientCachedNodeNavigatable(
  node: CachedTreePresentationNode,
  private val binding: ThinClientProjectViewPaneBinding,
) : Navigatable {
  private val id: Int? = node.extraAttributes[NODE_ID_ATTRIBUTE]?.toIntOrNull()

  override fun canNavigate(): Boolean = id != null

  override fun navigate(requestFocus: Boolean) {
    val id = id ?: return
    binding.navigate(listOf(id), requestFocus)
  }

  companion object {
    const val NODE_ID_ATTRIBUTE: String = "nodeId"
  }
}
