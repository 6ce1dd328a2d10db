// Plain stand-in for the host platform's Registry: one RegistryValue per key, created on first lookup.
package com.intellij.openapi.util.registry

import java.util.concurrent.ConcurrentHashMap

object Registry {
  private val values = ConcurrentHashMap<String, RegistryValue>()

  @JvmStatic
  fun get(key: String): RegistryValue = values.computeIfAbsent(key) { RegistryValue(it) }

  @JvmStatic
  fun `is`(key: String): Boolean = get(key).asBoolean()
}
