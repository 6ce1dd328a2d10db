/*
 * Turns the wire's connection state into a flow and suspends collecting it into a StateCollector
 * that holds the seamless-reconnect helper.
 */
package com.jetbrains.thinclient.connection

class ConnectionStateMonitor(private val connectionData: ProtocolConnectionData, private val seamlessReconnectHelper: ThinClientSeamlessReconnectionHelper) {
  suspend fun run() {
    connectionData.wire.connectionState
      .asFlow()
      .collect(StateCollector(seamlessReconnectHelper))
  }
}
