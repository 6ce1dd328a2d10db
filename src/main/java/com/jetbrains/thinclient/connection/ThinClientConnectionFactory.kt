package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Creates the client's connections and tells when the wire is asked to terminate
 */
class ThinClientConnectionFactory {
  val wireTerminationRequested = MutableStateFlow(TerminationState.NOT_TERMINATED)

  enum class TerminationState {
    NOT_TERMINATED,
    TERMINATED
  }
}
