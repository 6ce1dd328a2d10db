package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.ActionGroup
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

// What the backend tells about one project view pane: how it is shown and its node tree.
internal class ThinClientProjectViewPaneModel(
  val id: String,
  val weight: Int,
  val name: String,
  val icon: IconModel?,
  val popupActionGroup: ActionGroup,
  val dndEnabled: Boolean,
  val root: ThinClientProjectViewNode,
)
