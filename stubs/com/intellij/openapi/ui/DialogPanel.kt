// Plain stand-in for the host platform's form panel: keeps the bindings of its fields and resets or applies them to the model.
package com.intellij.openapi.ui

import javax.swing.JPanel

open class DialogPanel : JPanel() {
  private val resetCallbacks = mutableListOf<() -> Unit>()
  private val applyCallbacks = mutableListOf<() -> Unit>()
  internal val validationsOnApply = mutableListOf<() -> ValidationInfo?>()

  internal fun bind(reset: () -> Unit, apply: () -> Unit) {
    resetCallbacks.add(reset)
    applyCallbacks.add(apply)
  }

  fun reset() {
    resetCallbacks.forEach { it() }
  }

  fun apply() {
    applyCallbacks.forEach { it() }
  }
}
