package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction

// The backend side of a project view pane: it opens nodes and carries out drag-and-drop actions.
interface ThinClientProjectViewBackend {
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean)

  fun runDndAction(action: AbstractRdProjectViewDndAction)
}
