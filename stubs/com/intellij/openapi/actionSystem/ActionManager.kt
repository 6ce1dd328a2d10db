// Plain stand-in for the host platform's ActionManager: the one action manager of the process.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.actionSystem.ex.ActionManagerEx

abstract class ActionManager {
  companion object {
    private val manager: ActionManager by lazy { ActionManagerEx() }

    @JvmStatic
    fun getInstance(): ActionManager = manager
  }
}
