// Plain stand-in for the host platform's Registry: one RegistryValue per key, created on first lookup; int keys read from the system properties within bounds.
package com.intellij.openapi.util.registry

import java.util.concurrent.ConcurrentHashMap

object Registry {
  private val values = ConcurrentHashMap<String, RegistryValue>()

  @JvmStatic
  fun get(key: String): RegistryValue = values.computeIfAbsent(key) { RegistryValue(it) }

  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
    (System.getProperty(key)?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)

  @JvmStatic
  fun `is`(key: String): Boolean = get(key).asBoolean()

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = get(key).asString()?.toBoolean() ?: defaultValue
}
