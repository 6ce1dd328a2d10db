package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.util.Key

/** Toolbar action shown as the unattended host's label; its presentation carries the status under [STATUS_KEY]. */
abstract class UnattendedHostMenuLabelAction : AnAction() {
  companion object {
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
  }
}
