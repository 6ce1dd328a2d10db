// Plain stand-in for the host platform's rd reactive Property: holds a value and tells its subscribers the current one and every change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class Property<T>(initialValue: T) {
  private val changes = Signal<T>()

  var value: T = initialValue
    set(newValue) {
      if (field == newValue) return
      field = newValue
      changes.fire(newValue)
    }

  fun set(newValue: T) {
    value = newValue
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    changes.advise(lifetime, handler)
    handler(value)
  }

  fun asFlow(): Flow<T> = callbackFlow {
    val lifetime = LifetimeDefinition()
    advise(lifetime) { trySend(it) }
    awaitClose { lifetime.terminate() }
  }
}
