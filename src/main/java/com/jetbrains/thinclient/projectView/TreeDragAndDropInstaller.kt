package com.jetbrains.thinclient.projectView

import javax.swing.DropMode
import javax.swing.JComponent
import javax.swing.JTree

// Prepares the tree of a project view pane for drag and drop: drops land on nodes.
internal class TreeDragAndDropInstaller(private val pane: ThinClientProjectViewPane, private val tree: JTree) {
  fun installOn(component: JComponent) {
    tree.dropMode = DropMode.ON
  }
}
