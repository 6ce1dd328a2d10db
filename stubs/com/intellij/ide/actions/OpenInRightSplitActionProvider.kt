// Plain stand-in for the host platform's "open in right split" provider: a component hands one out through its data key.
package com.intellij.ide.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataKey

abstract class OpenInRightSplitActionProvider {
  abstract fun canOpenInRightSplit(e: AnActionEvent): Boolean

  abstract fun openInRightSplit(e: AnActionEvent): Boolean

  companion object {
    val DATA_KEY: DataKey<OpenInRightSplitActionProvider> = DataKey.create("OpenInRightSplitActionProvider")
  }
}
