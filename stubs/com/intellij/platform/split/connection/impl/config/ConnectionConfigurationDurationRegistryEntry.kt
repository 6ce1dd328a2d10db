// Plain stand-in for the host platform's duration setting: a registry key holding seconds, with a default.
package com.intellij.platform.split.connection.impl.config

import com.intellij.openapi.util.registry.Registry
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

class ConnectionConfigurationDurationRegistryEntry(
  displayName: String,
  description: String,
  registryKey: String,
  private val defaultSeconds: Int,
) : ConnectionConfigurationEntry<Duration>(displayName, description, registryKey) {
  override fun registryValue(): Duration = Registry.intValue(registryKey, defaultSeconds, Int.MIN_VALUE, Int.MAX_VALUE).seconds
}
