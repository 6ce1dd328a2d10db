package com.jetbrains.thinclient.projectView

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode

// Ids of the selected project view nodes the action event was invoked on.
internal fun getNavigatableIDs(e: AnActionEvent): List<Int> =
  e.getData(PlatformCoreDataKeys.SELECTED_ITEMS)?.mapNotNull { (it as? ThinClientProjectViewNode)?.id } ?: emptyList()
