package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks the connection as terminated once its wire is asked to terminate
 */
object TerminationStateHandler : FlowCollector<ThinClientConnectionFactory.TerminationState> {
  override suspend fun emit(value: ThinClientConnectionFactory.TerminationState) {
    ClientConnectionStateService.setState(ConnectionStateKind.Terminated)
  }
}
