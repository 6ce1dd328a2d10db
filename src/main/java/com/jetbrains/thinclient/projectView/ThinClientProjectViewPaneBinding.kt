package com.jetbrains.thinclient.projectView

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.AbstractRdProjectViewDndAction
import com.jetbrains.rd.util.lifetime.Lifetime

// Binds a project view pane of the thin client to its model and to the backend, for the pane's lifetime.
internal class ThinClientProjectViewPaneBinding(
  val project: Project,
  val model: ThinClientProjectViewPaneModel,
  val lifetime: Lifetime,
  private val backend: ThinClientProjectViewBackend,
) {
  fun navigate(ids: List<Int>, requestFocus: Boolean, openInRightSplit: Boolean = false) {
    backend.navigate(ids, requestFocus, openInRightSplit)
  }

  fun runDndAction(action: AbstractRdProjectViewDndAction) {
    backend.runDndAction(action)
  }
}
