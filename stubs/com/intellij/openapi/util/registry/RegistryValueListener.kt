// Plain stand-in for the host platform's registry value listener: told after a registry value changed.
package com.intellij.openapi.util.registry

interface RegistryValueListener {
  fun afterValueChanged(value: RegistryValue)
}
