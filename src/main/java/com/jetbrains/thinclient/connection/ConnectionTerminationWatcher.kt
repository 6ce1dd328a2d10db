/*
 * Suspends collecting the factory's termination requests, with NOT_TERMINATED filtered out, into
 * TerminationStateHandler.
 */
package com.jetbrains.thinclient.connection

class ConnectionTerminationWatcher(private val connectionFactory: ThinClientConnectionFactory) {
  suspend fun run() {
    TerminationFilterFlow(connectionFactory.wireTerminationRequested).collect(TerminationStateHandler)
  }
}
