package com.jetbrains.thinclient.projectView.dnd

import java.awt.datatransfer.Transferable

// What is dragged over the project view: its own nodes, or files from the local file system.
sealed class ThinClientDndAttachedObject {
  class ProjectViewItems(val name: String?, val ids: List<Int>) : ThinClientDndAttachedObject()

  class LocalFiles(val filesTransferable: Transferable?) : ThinClientDndAttachedObject()
}
