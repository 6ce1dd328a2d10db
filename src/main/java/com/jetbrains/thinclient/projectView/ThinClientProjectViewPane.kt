/*
 * Shows a remote-backed project tree inside the IDE's project view, taking its id, title, icon,
 * popup actions and contents from the binding's model. A ThinClientTreeModel feeds an
 * AsyncTreeModel, and the Swing tree that createComponent builds renders it. Selection goes
 * through tree visitors that load and expand paths until a target node is found. Cut/copy/paste,
 * Escape, Enter and drag-and-drop act on the selected nodes and pass navigation requests back
 * through the binding by node id. The companion object turns masked string constants into readable
 * text when first asked for them and caches the result.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.actions.OpenInRightSplitActionProvider
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.ide.util.treeView.CachedTreePresentationNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.pom.Navigatable
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.getApplication
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

/**
 * Implements the async-select variant of the pane, so callers get Promises and ActionCallbacks
 * from selection instead of blocking. Every visible property is read from binding.model, not
 * stored in the pane.
 */
internal class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) :
  AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * The pane is passed in as the model's parent, so the async model is tied to this pane's
   * lifetime.
   */
  private val myAsyncTreeModel: AsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  /**
   * Cached scroll pane that wraps the tree, so that repeated createComponent calls return the same
   * Swing component.
   */
  private var myPanel : JComponent ?= null

  val model: ThinClientTreeModel
    get() = myTreeModel

  val selectInTarget: ThinClientProjectViewSelectInTarget = ThinClientProjectViewSelectInTarget(this)

  /**
   * Holds the live tree from the end of createComponent until dispose, so reactive subscribers can
   * track when the tree exists.
   */
  val treeProperty: Property<JTree?> = Property(null)

  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  override fun getTitle(): String {
    return binding.model.name
  }

  /**
   * Falls back to the standard project tool window icon when the model supplies no icon.
   */
  override fun getIcon(): Icon {
    return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  }

  /**
   * Each optional view setting reports false, so the remote model alone decides the ordering and
   * shape of the tree.
   */
  override fun supportsManualOrder(): Boolean = false
  override fun supportsAbbreviatePackageNames(): Boolean = false
  override fun supportsCompactDirectories(): Boolean = false
  override fun supportsFlattenModules(): Boolean = false
  override fun supportsHideEmptyMiddlePackages(): Boolean = false
  override fun supportsShowExcludedFiles(): Boolean = false
  override fun supportsShowLibraryContents(): Boolean = false
  override fun supportsShowModules(): Boolean = false
  override fun supportsFoldersAlwaysOnTop(): Boolean = false
  override fun supportsSortByType(): Boolean = false
  override fun supportsSortByTime(): Boolean = false

  /**
   * Builds and wires the tree only on the first call, while myTree is still null. Later calls
   * reuse both the tree and the panel and just refresh the panel's look and feel.
   */
  override fun createComponent(): JComponent {
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree.setName(getId() + decodeString(334544470, -334558639, -334533339))
      // The root is hidden and root handles are shown, so the model's top-level children look like
      // separate roots.
      myTree.setRootVisible(false)
      myTree.showsRootHandles = true

      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)
      TreeDragAndDropInstaller(this, myTree).installOn(myTree)

      initTreeHandlers()

      enableDnD()

      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      // Publishing happens only after every listener and handler is installed, so observers never
      // see a half-configured tree.
      treeProperty.set(myTree)

      myTree.addMouseListener(ProjectViewMouseListener())
      myTree.addTreeSelectionListener(RestoreSelectionListener())

      myTree.let {
        PopupHandler.installPopupMenu(it,binding.model.popupActionGroup, decodeString(334544465, -334538536, -334533339))
      }
    }

    var panel = myPanel
    if (panel == null) {
      panel = ScrollPaneFactory.createScrollPane(myTree)
      myPanel = panel
    } else {
      SwingUtilities.updateComponentTreeUI(panel)
    }
    // By this point panel is non-null on both branches, either newly created or the one cached in
    // myPanel.
    return panel!!
  }

  override fun dispose() {
    // The property is cleared before the base disposal, so subscribers drop the tree while the
    // pane is still intact.
    treeProperty.set(null)
    super.dispose()
  }

  /**
   * Registers two tree-local shortcuts: Escape clears a pending cut, and Enter opens the
   * selection. Both actions use the tree that createComponent assigned, so this must run after
   * myTree is set.
   */
  private fun initTreeHandlers()
  {
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        // Escape is only enabled while the cut marker holds entries, so it does not swallow Escape
        // otherwise.
        e.getPresentation().setEnabled(ThinClientCopyPasteProvider.cutMarker.any());
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

      override fun actionPerformed(e: AnActionEvent) {
        // Ids carried by the event take priority; cached presentation nodes in the selection are
        // only a fallback. Any other kind of selected node is ignored.
        val fromIds = getNavigatableIDs(e)
        if (fromIds.isNotEmpty()) {
          binding.navigate(fromIds, true)
          return
        }

        val paths = selectionPaths ?: return
        for (path in paths) {
          val lastPathComponent = path.lastPathComponent
          if (lastPathComponent is CachedTreePresentationNode) {
            val navigatable = ThinClientCachedNodeNavigatable(lastPathComponent, binding)
            if (navigatable.canNavigate()) {
              navigatable.navigate(true)
            }
          }
        }
      }

      // Uses the same order of checks as actionPerformed, so Enter is enabled exactly when one of
      // those two paths would navigate.
      override fun update(e: AnActionEvent) {
        val fromIds = getNavigatableIDs(e)
        if (fromIds.isNotEmpty()) {
          e.getPresentation().setEnabled(true)
          return
        }

        val paths = selectionPaths
        if (paths != null) {
          for (path in paths) {
            val lastPathComponent = path.lastPathComponent
            if (lastPathComponent is CachedTreePresentationNode) {
              if (ThinClientCachedNodeNavigatable(lastPathComponent, binding).canNavigate()) {
                e.getPresentation().setEnabled(true)
                return
              }
            }
          }
        }
        e.getPresentation().setEnabled(false)
      }
    }.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }


  /**
   * Paths whose user object is not a cached presentation node are dropped, so the returned array
   * can be shorter than paths.
   */
  override fun getCachedNavigatablesFromSelectedPaths(paths: Array<TreePath>): Array<out Navigatable> {
    val list = paths.mapNotNull {(TreeUtil.getUserObject(it.lastPathComponent) as? CachedTreePresentationNode)?.let {
      ThinClientCachedNodeNavigatable(it, binding)
    } }

    return list.toTypedArray()
  }

  /**
   * Publishes the shared copy/paste provider and data derived from the current selection to
   * actions. For example, with three nodes selected, SELECTED_ITEM is null while SELECTED_ITEMS
   * holds all three.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider;
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider;
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider;
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider;
    val thinClientSelectedNodes = selectedNodes
    // Can hold fewer entries than the selected nodes, because only ThinClientProjectViewNode
    // entries with a non-null virtualFile are counted.
    val selectedVirtualFiles = selectedVirtualFiles
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = if(thinClientSelectedNodes.size == 1) thinClientSelectedNodes[0] else null
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = thinClientSelectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = if(selectedVirtualFiles.size == 1) selectedVirtualFiles[0] else null
    // An empty selection publishes null rather than an empty array.
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = if(selectedVirtualFiles.isEmpty()) null else selectedVirtualFiles
    // Always claims it can open, and opens by sending the event's navigatable ids to the binding
    // with the extra flag set.
    sink[OpenInRightSplitActionProvider.DATA_KEY] = object : OpenInRightSplitActionProvider() {
      override fun canOpenInRightSplit(e: AnActionEvent): Boolean = true
      override fun openInRightSplit(e: AnActionEvent): Boolean {
        binding.navigate(getNavigatableIDs(e), true, true)
        return true
      }
    }
  }

  /**
   * Drag-and-drop is installed only when all three checks pass: not headless, the model allows it,
   * and the registry flag is on. The source and the target are both registered on the same tree.
   */
  protected fun enableDnD() {
    if (getApplication().isHeadlessEnvironment) return

    if (!binding.model.dndEnabled) {
      return
    }

    if (Registry.`is`(decodeString(1578482343, -1578491424, -1578473000))) {
      myTree.setDragEnabled(true)
      val dnDTarget = ThinClientDnDTarget(this)
      val dnDSource = ThinClientDnDSource(this)
      val dndManager = DnDManager.getInstance()
      dndManager.registerSource(dnDSource, myTree)
      dndManager.registerTarget(dnDTarget, myTree)
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  /**
   * restoreExpandedPaths is ignored, and every refresh goes through the single invalidation path
   * below.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    return updateFromRoot()
  }

  /**
   * Returns REJECTED before the tree exists. Otherwise it invalidates the model and reports DONE
   * at once, without waiting for the tree to reload.
   */
  fun updateFromRoot(): ActionCallback
  {
    if (myTree == null) return ActionCallback.REJECTED
    myTreeModel.invalidate()
    return ActionCallback.DONE
  }

  /**
   * Visits with allowLoading false, so it collects only paths that are already loaded, then
   * refreshes their presentations without a structural reload.
   */
  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      var paths = ArrayList<TreePath>()
      myAsyncTreeModel
        .accept(TreeVisitor { paths.add(it); TreeVisitor.Action.CONTINUE }, false)
        .onSuccess { myTreeModel.refresh(paths, false) }
    }
  }

  /**
   * Refreshes only the single path the visitor settles on. A null result refreshes nothing.
   */
  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      myAsyncTreeModel
        .accept(visitor, allowLoading)
        .onSuccess { p -> p?.let{ myTreeModel.refresh(listOf(p), structure) } }
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * First tries to select by node id. A non-node element or a missing id gives a cancelled
   * promise, and that failure falls back to selecting by file; with no file the callback is
   * rejected. A successful promise marks the callback done even when no path was found.
   */
  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    val promise = (element as? ThinClientProjectViewNode)?.id?.let {select(it, requestFocus)} ?: Promises.cancelledPromise()
    promise.onSuccess {
      callback.setDone()
    }.onError {
      if (file == null) {
        callback.setRejected()
      } else {
        selectInTarget.selectIn(myProject, file, requestFocus)
          .onSuccess { callback.setDone() }
          .onError { callback.setRejected() }
      }
    }
    return callback
  }

  /**
   * The visitor matches the given id against binding.model. The debug message is only built when
   * debug logging is on.
   */
  fun select(id: Int, requestFocus: Boolean): Promise<TreePath?> {
    val visitor = ThinClientTreeVisitor(binding.model, id)
    if (LOG.isDebugEnabled) {
      LOG.debug(decodeString(-443597494, 443590470, 443608617) + id + decodeString(-443597491, 443605327, 443608617) + requestFocus, null)
    }
    return select(visitor, requestFocus)
  }

  /**
   * Makes the path visible first, which may load nodes, and then selects only a non-null result.
   * Focus is requested after the selection, so the focused tree already shows the new path.
   */
  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath?> {
    val promise = TreeUtil.promiseMakeVisible(tree, visitor)
    return promise.onSuccess {
      if (it != null) {
        TreeUtil.selectPath(tree, it)
        if (requestFocus) {
          tree.requestFocus()
        }
      }
    }
  }

  /**
   * Recomputed from the tree on every read, so it always reflects the current selection.
   */
  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  private val selectedVirtualFiles: Array<VirtualFile>
    get() {
      val thinClientSelectedNodes = this.selectedNodes
      return thinClientSelectedNodes.mapNotNull {(it as? ThinClientProjectViewNode)?.virtualFile }.toTypedArray()
    }

  // Strings are kept masked and decoded on first use
  private companion object {
    /**
     * Seven masks, cycled by character index modulo 7 while the encoded table is built.
     */
    private val XOR_MASKS = intArrayOf(33, 42, 37, 43, 68, 110, 6)

    private val SUBSTITUTION = intArrayOf(
      249, 147, 53, 73, 168, 7, 159, 105, 129, 236, 191, 46, 115, 0, 49, 37,
      88, 72, 160, 62, 91, 94, 77, 240, 229, 58, 172, 239, 99, 167, 207, 78,
      242, 19, 3, 17, 122, 201, 13, 109, 21, 8, 66, 133, 195, 90, 75, 146,
      152, 68, 202, 10, 117, 51, 199, 83, 127, 92, 121, 85, 218, 55, 2, 140,
      131, 6, 63, 65, 145, 177, 70, 237, 44, 163, 170, 130, 89, 54, 29, 224,
      81, 227, 48, 251, 208, 158, 15, 179, 125, 43, 71, 220, 128, 252, 12, 247,
      187, 254, 52, 64, 197, 57, 166, 253, 120, 97, 184, 234, 93, 189, 164, 235,
      38, 212, 243, 180, 80, 230, 245, 204, 154, 226, 34, 141, 35, 9, 108, 86,
      149, 248, 246, 116, 56, 200, 138, 31, 214, 36, 101, 216, 74, 5, 231, 135,
      61, 32, 217, 150, 113, 42, 45, 205, 244, 119, 25, 111, 228, 41, 102, 222,
      198, 112, 39, 50, 169, 23, 223, 196, 148, 82, 192, 233, 132, 30, 26, 104,
      143, 225, 215, 188, 14, 47, 67, 134, 40, 11, 110, 241, 176, 210, 250, 186,
      142, 151, 203, 185, 27, 238, 96, 20, 194, 69, 171, 190, 255, 123, 103, 22,
      59, 24, 118, 95, 136, 28, 174, 4, 124, 178, 144, 161, 1, 114, 106, 84,
      183, 182, 175, 79, 219, 157, 16, 206, 98, 165, 213, 193, 173, 221, 155, 60,
      232, 137, 211, 162, 18, 76, 126, 209, 181, 153, 139, 156, 33, 107, 100, 87
    )

    /**
     * Both tables have 26 slots, indexed by the slot number that decodeString derives.
     * decodedStrings caches each result after its first decode.
     */
    private val encodedStrings = arrayOfNulls<String>(26)
    private val decodedStrings = arrayOfNulls<String>(26)

    init {
      var count = 0
      // Each segment holds length-prefixed chunks masked with the segment's seed
      val segments = listOf(Triple("", 7, 99), Triple("", 4, 123))
      // Each segment is read as a run of chunks. The first chunk's length comes from the triple,
      // and each later length is the character code that follows the previous chunk. Every
      // character is XORed with the seed combined with the mask for its position.
      for ((data, firstLength, seed) in segments) {
        var pos = 0
        var length = firstLength
        while (true) {
          val chars = data.substring(pos, pos + length).toCharArray()
          for (j in chars.indices) {
            chars[j] = (chars[j].code xor (seed xor XOR_MASKS[j % 7])).toChar()
          }
          encodedStrings[count++] = String(chars).intern()
          pos += length
          if (pos >= data.length) break
          length = data[pos].code
          pos++
        }
      }
    }

    /**
     * The slot is the low 16 bits of selector XOR salt XOR a constant, and a cached result is
     * returned at once. Even-index and odd-index characters each use their own running key. Each
     * key starts as one byte of keyBits XOR salt minus a table offset, wrapped into 0..255; for
     * example, a byte of 10 with an offset of 20 becomes 246.
     */
    fun decodeString(selector: Int, keyBits: Int, salt: Int): String {
      val slot = (selector xor salt xor 0xffffd370.toInt()) and 0xffff
      decodedStrings[slot]?.let { return it }
      val chars = encodedStrings[slot]!!.toCharArray()
      val offset = SUBSTITUTION[chars[0].code and 0xff]
      val mixed = keyBits xor salt
      var evenKey = (mixed and 0xff) - offset
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) oddKey += 256
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // The key rotates right by 3 within 8 bits and then mixes in the decoded character. For
          // example, 129 (10000001) rotates to 48 (00110000) before that XOR.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        } else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      decodedStrings[slot] = decoded
      return decoded
    }
  }
}
