package com.jetbrains.thinclient.projectView.dnd

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane
import kotlinx.coroutines.launch

// Hands the drag-and-drop action to the pane's backend, within the pane's lifetime.
internal fun scheduleRunDndActionOnBackend(action: AbstractRdProjectViewDndAction, pane: ThinClientProjectViewPane) {
  pane.binding.lifetime.coroutineScope.launch {
    pane.binding.runDndAction(action)
  }
}
