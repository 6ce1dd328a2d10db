// Plain stand-in for the host platform's reactive Property: holds a value and notifies listeners when it is set.
package com.jetbrains.rd.util.reactive

import java.util.concurrent.CopyOnWriteArrayList

class Property<T>(initial: T) {
  private val listeners = CopyOnWriteArrayList<(T) -> Unit>()

  var value: T = initial
    private set

  fun advise(listener: (T) -> Unit) {
    listeners.add(listener)
  }

  fun set(newValue: T) {
    value = newValue
    listeners.forEach { it(newValue) }
  }
}
