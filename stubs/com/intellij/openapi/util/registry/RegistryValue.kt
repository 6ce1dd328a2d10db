// Plain stand-in for the host platform's RegistryValue: a string setting (initially the system property of its key) that notifies listeners on change.
package com.intellij.openapi.util.registry

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import java.awt.Color
import java.util.concurrent.CopyOnWriteArrayList

class RegistryValue(val key: String) {
  @Volatile
  private var value: String? = System.getProperty(key)
  private val listeners = CopyOnWriteArrayList<RegistryValueListener>()

  fun asString(): String? = value

  fun asBoolean(): Boolean = value.toBoolean()

  fun asInteger(): Int = value?.trim()?.toInt() ?: 0

  // Colors are written as "r,g,b" or as a hex string such as "#ff00ff"
  fun asColor(defaultValue: Color?): Color? {
    val text = value?.trim() ?: return defaultValue
    val parts = text.split(',')
    if (parts.size == 3) return Color(parts[0].trim().toInt(), parts[1].trim().toInt(), parts[2].trim().toInt())
    return Color.decode(if (text.startsWith("#")) text else "#$text")
  }

  fun setValue(newValue: String) {
    value = newValue
    for (listener in listeners) {
      listener.afterValueChanged(this)
    }
  }

  fun addListener(listener: RegistryValueListener, parentDisposable: Disposable) {
    listeners.add(listener)
    Disposer.register(parentDisposable) { listeners.remove(listener) }
  }
}
