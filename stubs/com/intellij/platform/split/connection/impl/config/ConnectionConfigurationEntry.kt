// Plain stand-in for the host platform's connection configuration entry: a setting read from the registry that can be overridden while overriding is allowed.
package com.intellij.platform.split.connection.impl.config

abstract class ConnectionConfigurationEntry<T : Any>(val displayName: String, val description: String, val registryKey: String) {
  private var overrideAllowed = false
  private var overriddenValue: T? = null

  protected abstract fun registryValue(): T

  val value: T
    get() = overriddenValue?.takeIf { overrideAllowed } ?: registryValue()

  fun allowOverrideValue(allowOverride: Boolean) {
    overrideAllowed = allowOverride
  }

  fun overrideValue(value: T?) {
    overriddenValue = value
  }
}
