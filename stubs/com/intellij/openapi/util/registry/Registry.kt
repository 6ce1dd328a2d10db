// Plain stand-in for the host platform's Registry: the named settings, each read as a boolean with a default when unset.
package com.intellij.openapi.util.registry

object Registry {
  private val values = HashMap<String, RegistryValue>()

  @JvmStatic
  fun get(key: String): RegistryValue = values.getOrPut(key) { RegistryValue(key) }

  @JvmStatic
  fun `is`(key: String, defaultValue: Boolean): Boolean = values[key]?.value?.toBoolean() ?: defaultValue
}
