/*
 * Handles drag-and-drop onto the thin client's project view tree by turning each accepted drop
 * into an action that is scheduled on the backend. A dragged object is first resolved to a source,
 * either project view items or local files from a native drag, and the tree path's last node
 * becomes the target. Drops of a single item onto itself are refused. Executing sends item ids or
 * remote file addresses, with the target node id and the action and order types.
 */
package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDNativeTarget
import com.jetbrains.codeWithMe.model.DndFileFromClientFsToBackend
import com.jetbrains.codeWithMe.model.DndItemsInsideSelf
import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType
import com.jetbrains.rd.ide.model.RdDndTargetType
import com.jetbrains.rdclient.projectView.DnDClientTarget
import com.jetbrains.rdserver.clipboard.toRemoteFileAddress
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.UnsupportedFlavorException
import java.io.File
import java.io.IOException

import javax.swing.tree.TreePath

internal class ThinClientDnDTarget(private val pane: ThinClientProjectViewPane) : DnDClientTarget<ThinClientDndAttachedObject, ThinClientProjectViewNode>(pane) {
  override fun getSource(obj: Any): ThinClientDndAttachedObject? = extractSupportedSourceOrNull(obj)

  override fun getTarget(path: TreePath): ThinClientProjectViewNode? = path.lastPathComponent as? ThinClientProjectViewNode

  override fun isApplicableFor(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType
  ): Boolean {
    // Only a drag of exactly one item whose id equals the target's id is refused; multi-item and
    // local-file drags are always applicable.
    if ((source as? ThinClientDndAttachedObject.ProjectViewItems)?.ids?.singleOrNull() == target.id) {
      return false
    }

    return true
  }

  override fun getTargetOrderType(target: ThinClientProjectViewNode): RdDndTargetType {
    // Nodes without a descriptor fall back to the Default target type.
    return target.descriptor?.dndTargetType ?: RdDndTargetType.Default
  }

  override fun execute(
    source: ThinClientDndAttachedObject,
    target: ThinClientProjectViewNode,
    orderType: RdDndOrderType,
    actionType: RdDndActionType,
  ) {
    // Targets with no id drop nothing, for both source kinds.
    val targetNodeId = target.id ?: return
    when (source) {
      is ThinClientDndAttachedObject.ProjectViewItems -> {
        val action = DndItemsInsideSelf(
          items = source.ids,
          target = targetNodeId,
          actionKind = actionType,
          targetOrderType = orderType
        )
        scheduleRunDndActionOnBackend(action, pane)
      }
      is ThinClientDndAttachedObject.LocalFiles -> {
        val transferable = source.filesTransferable
        val flavor = DataFlavor.javaFileListFlavor
        // A missing transferable or one lacking the file-list flavor yields null, which ends
        // execution below.
        val transferData = if (transferable != null && transferable.isDataFlavorSupported(flavor)) {
          // transfer data that cannot be read is treated as no files
          try {
            @Suppress("UNCHECKED_CAST")
            transferable.getTransferData(flavor) as? List<File>
          }
          catch (e: UnsupportedFlavorException) {
            null
          }
          catch (e: IOException) {
            null
          }
        }
        else null

        // Absolute local paths become remote file addresses; a null or empty list returns without
        // scheduling any backend action.
        val files = transferData
          ?.map { file -> file.absolutePath.toRemoteFileAddress() }
          ?.takeIf { it.isNotEmpty() } ?: return

        val action = DndFileFromClientFsToBackend(
          files = files,
          target = targetNodeId,
          actionKind = actionType,
          targetOrderType = orderType
        )
        scheduleRunDndActionOnBackend(action, pane)
      }
    }
  }

  /**
   * Objects already of the attached type pass through unchanged; native drag events qualify only
   * when they offer a file list, and anything else yields null, so the drop is rejected.
   */
  private fun extractSupportedSourceOrNull(obj: Any): ThinClientDndAttachedObject? {
    return when (obj) {
      is ThinClientDndAttachedObject -> obj
      is DnDNativeTarget.EventInfo -> {
        if (!isFileFromLocalFileSystem(obj)) {
          return null
        }

        ThinClientDndAttachedObject.LocalFiles(obj.transferable)
      }
      else -> return null
    }
  }

  private fun isFileFromLocalFileSystem(eventInfo: DnDNativeTarget.EventInfo): Boolean {
    val transferable = eventInfo.transferable
    return transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor)
  }
}
