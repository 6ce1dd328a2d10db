// Plain stand-in for the host platform's rd reactive Property: holds a value and tells its subscribers the current one and every change.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Property<T>(initialValue: T) {
  private val handlers = ArrayList<(T) -> Unit>()

  var value: T = initialValue
    set(newValue) {
      if (field == newValue) return
      field = newValue
      handlers.toList().forEach { it(newValue) }
    }

  fun set(newValue: T) {
    value = newValue
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handlers += handler
    lifetime.onTermination { handlers -= handler }
    handler(value)
  }
}
