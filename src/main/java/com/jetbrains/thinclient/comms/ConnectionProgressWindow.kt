package com.jetbrains.thinclient.comms

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Window showing the progress of a connection, which the user may cancel
 */
class ConnectionProgressWindow {
  private val cancelled = MutableStateFlow(false)

  val isCancelled: StateFlow<Boolean> = cancelled

  @Volatile
  var isShown: Boolean = false
    private set

  fun show() {
    isShown = true
  }

  fun cancel() {
    cancelled.value = true
  }
}
