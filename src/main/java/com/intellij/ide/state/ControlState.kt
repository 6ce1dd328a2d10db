package com.intellij.ide.state

// Holds the current control state; null until the first update
object ControlState {
  private var state: IntArray? = null

  @JvmStatic
  fun current(): IntArray? = state

  @JvmStatic
  fun update(value: IntArray) {
    state = value
  }
}
