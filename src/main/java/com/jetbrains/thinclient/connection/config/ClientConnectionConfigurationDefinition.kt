/*
 * Lists the client's connection settings as registry entries, together with setters that change
 * some of them. Five setters cover the retry delay, both retry limits, the ping interval and the
 * idle timeout. initialConnectionTimeout and diagnosticServiceStaleNetworkLatencyValueTimeout have
 * no setter here, so code that only sees this interface can read them but cannot change them.
 */
package com.jetbrains.thinclient.connection.config

import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationDurationRegistryEntry
import com.intellij.platform.split.connection.impl.config.ConnectionConfigurationIntRegistryEntry
import kotlin.time.Duration

// Connection settings of the client: timeouts, retries and diagnostic service timings
interface ClientConnectionConfigurationDefinition {
  val initialConnectionTimeout: ConnectionConfigurationDurationRegistryEntry
  val delayBetweenConnectionRetry: ConnectionConfigurationDurationRegistryEntry
  /**
   * The Code With Me limit and the remote dev limit are separate entries with separate setters.
   */
  val codeWithMeConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry
  val remoteDevConnectionRetriesLimit: ConnectionConfigurationIntRegistryEntry
  val diagnosticServicePingInterval: ConnectionConfigurationDurationRegistryEntry
  val diagnosticServiceIdleTimeout: ConnectionConfigurationDurationRegistryEntry
  val diagnosticServiceStaleNetworkLatencyValueTimeout: ConnectionConfigurationDurationRegistryEntry

  fun setDelayBetweenConnectionRetries(duration: Duration)
  fun setRemoteDevConnectionRetriesLimit(limit: Int)
  fun setCodeWithMeConnectionRetriesLimit(limit: Int)
  fun setDiagnosticServicePingInterval(duration: Duration)
  fun setDiagnosticServiceIdleTimeout(duration: Duration)
}
