// Plain stand-in for the host platform's registry of tuning keys: reads a key from the system properties, else the default, kept within bounds.
package com.intellij.openapi.util.registry

object Registry {
  @JvmStatic
  fun intValue(key: String, defaultValue: Int, minValue: Int, maxValue: Int): Int =
    (System.getProperty(key)?.toIntOrNull() ?: defaultValue).coerceIn(minValue, maxValue)
}
