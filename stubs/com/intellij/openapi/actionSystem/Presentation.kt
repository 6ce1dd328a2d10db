// Plain stand-in for the host platform's action Presentation: holds whether the action is enabled, its text, icon and client properties, and tells listeners of text, icon and property changes.
package com.intellij.openapi.actionSystem

import com.intellij.openapi.util.Key
import java.beans.PropertyChangeListener
import java.beans.PropertyChangeSupport
import javax.swing.Icon

class Presentation {
  private val changeSupport = PropertyChangeSupport(this)
  private val clientProperties = HashMap<Key<*>, Any?>()

  private var enabled = true

  var text: String = ""
    set(value) {
      val old = field
      field = value
      changeSupport.firePropertyChange("text", old, value)
    }

  var icon: Icon? = null
    set(value) {
      val old = field
      field = value
      changeSupport.firePropertyChange("icon", old, value)
    }

  fun addPropertyChangeListener(listener: PropertyChangeListener) {
    changeSupport.addPropertyChangeListener(listener)
  }

  @Suppress("UNCHECKED_CAST")
  fun <T> getClientProperty(key: Key<T>): T? = clientProperties[key] as T?

  fun <T> putClientProperty(key: Key<T>, value: T?) {
    val old = clientProperties.put(key, value)
    changeSupport.firePropertyChange(key.toString(), old, value)
  }

  fun setEnabled(enabled: Boolean) {
    this.enabled = enabled
  }

  fun isEnabled(): Boolean = enabled
}
