// Plain stand-in for the host platform's action Presentation: holds whether the action is enabled.
package com.intellij.openapi.actionSystem

class Presentation {
  private var enabled = true

  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  fun isEnabled(): Boolean = enabled
}
