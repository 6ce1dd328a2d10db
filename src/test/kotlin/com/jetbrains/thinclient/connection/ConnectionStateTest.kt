/*
 * Checks that connection states reach ClientConnectionStateService: the monitor's wire states give
 * Connected and then Disconnected, and a termination request on the factory, seen by the watcher,
 * gives Terminated.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.test.Test

class ConnectionStateTest {
  @Test
  fun wireStateAndTerminationReachTheStateService() = runBlocking {
    // A wire whose connection state is a settable property that starts as connected, so the first
    // state to wait for is Connected.
    val wire = object : IWire {
      override val connectionState = Property(true)
    }
    val helper = ThinClientSeamlessReconnectionHelper(
      LifetimeDefinition(), TransportConnection(ProtocolConnectionData(wire, false, "session"))) { _, _ -> }
    val monitor = launch { ConnectionStateMonitor(ProtocolConnectionData(wire, false, "session"), helper).run() }
    // Each wait gives up after five seconds, so a state that never comes fails the test instead of
    // hanging it.
    withTimeout(5000) { ClientConnectionStateService.state.first { it == ConnectionStateKind.Connected } }
    // Dropping the wire's connection should turn the service state to Disconnected.
    wire.connectionState.set(false)
    withTimeout(5000) { ClientConnectionStateService.state.first { it == ConnectionStateKind.Disconnected } }
    // runBlocking waits for its child coroutines, so the monitor, and later the watcher, are
    // cancelled once their states were seen.
    monitor.cancel()

    val factory = ThinClientConnectionFactory()
    val watcher = launch { ConnectionTerminationWatcher(factory).run() }
    // Setting the termination request should make the watcher report Terminated.
    factory.wireTerminationRequested.value = ThinClientConnectionFactory.TerminationState.TERMINATED
    withTimeout(5000) { ClientConnectionStateService.state.first { it == ConnectionStateKind.Terminated } }
    watcher.cancel()
  }
}
