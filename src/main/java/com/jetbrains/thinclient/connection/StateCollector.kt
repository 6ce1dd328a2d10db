package com.jetbrains.thinclient.connection

import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each change of the wire's connection state to the connection state service and the reconnection log
 */
class StateCollector(private val seamlessReconnectHelper: ThinClientSeamlessReconnectionHelper) : FlowCollector<Boolean> {
  override suspend fun emit(value: Boolean) {
    with(seamlessReconnectHelper) {
      ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId("Wire connected: $value")
    }
    ClientConnectionStateService.setState(if (value) ConnectionStateKind.Connected else ConnectionStateKind.Disconnected)
  }
}
