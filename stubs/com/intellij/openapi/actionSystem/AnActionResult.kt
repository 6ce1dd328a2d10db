// Plain stand-in for the host platform's action result: whether an action was performed.
package com.intellij.openapi.actionSystem

class AnActionResult private constructor(val isPerformed: Boolean) {
  companion object {
    @JvmField
    val PERFORMED: AnActionResult = AnActionResult(true)
  }
}
