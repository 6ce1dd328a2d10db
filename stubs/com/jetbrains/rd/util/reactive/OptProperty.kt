// Plain stand-in for the host platform's optional property: holds a value once set and tells the subscribers of each change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class OptProperty<T : Any> {
  @Volatile
  var valueOrNull: T? = null
    private set
  private val changes = Signal<T>()

  fun set(value: T) {
    if (value == valueOrNull) return
    valueOrNull = value
    changes.fire(value)
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    changes.advise(lifetime, handler)
    valueOrNull?.let(handler)
  }
}
