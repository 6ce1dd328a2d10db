// Plain stand-in for the host platform's registry value: holds one setting's text and tells its listeners when it changes.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer

class RegistryValue(val key: String) {
  private val listeners = ArrayList<RegistryValueListener>()

  var value: String? = null
    set(newValue) {
      field = newValue
      listeners.toList().forEach { it.afterValueChanged(this) }
    }

  fun addListener(listener: RegistryValueListener, parent: Disposable) {
    listeners += listener
    Disposer.register(parent) { listeners -= listener }
  }
}
