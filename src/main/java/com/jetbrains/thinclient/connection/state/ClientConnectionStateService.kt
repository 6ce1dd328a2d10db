package com.jetbrains.thinclient.connection.state

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current state of the client's connection to the host for whoever shows or reacts to it
 */
object ClientConnectionStateService {
  private val currentState = MutableStateFlow(ConnectionStateKind.Connecting)

  val state: StateFlow<ConnectionStateKind> = currentState

  fun setState(state: ConnectionStateKind) {
    currentState.value = state
  }
}
