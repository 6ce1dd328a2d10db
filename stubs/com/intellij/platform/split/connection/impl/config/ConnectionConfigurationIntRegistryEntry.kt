// Plain stand-in for the host platform's integer setting: a registry key holding a number, with a default.
package com.intellij.platform.split.connection.impl.config

import com.intellij.openapi.util.registry.Registry

class ConnectionConfigurationIntRegistryEntry(
  displayName: String,
  description: String,
  registryKey: String,
  private val defaultValue: Int,
) : ConnectionConfigurationEntry<Int>(displayName, description, registryKey) {
  override fun registryValue(): Int = Registry.intValue(registryKey, defaultValue, Int.MIN_VALUE, Int.MAX_VALUE)
}
