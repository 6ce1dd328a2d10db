package com.jetbrains.thinclient.unattendedHost.controlCenter

import org.jetbrains.annotations.Nls

/** New state of the host label's status part, kept as a client property of the action's presentation. */
data class StatusLabelUpdate(val kind: Kind, @Nls val text: String) {
  enum class Kind {
    INFO,
    WARNING,
    ERROR
  }
}
