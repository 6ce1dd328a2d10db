// Plain stand-in for the host platform's optional property: holds a value once set and tells the subscribers of each change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class OptProperty<T : Any> {
  @Volatile
  var valueOrNull: T? = null
    private set
  private val handlers = CopyOnWriteArrayList<(T) -> Unit>()

  fun set(value: T) {
    if (value == valueOrNull) return
    valueOrNull = value
    for (handler in handlers) {
      handler(value)
    }
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    if (!lifetime.isAlive) return
    handlers.add(handler)
    lifetime.onTermination { handlers.remove(handler) }
    valueOrNull?.let(handler)
  }
}
