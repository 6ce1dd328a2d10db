// Plain stand-in for the host platform's action button interface: a button that reports its press/hover state.
package com.intellij.openapi.actionSystem

interface ActionButtonComponent {
  fun getPopState(): Int

  companion object {
    const val NORMAL: Int = 0
    const val POPPED: Int = 1
    const val PUSHED: Int = 2
    const val SELECTED: Int = 3
  }
}
