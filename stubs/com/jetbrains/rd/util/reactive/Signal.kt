// Plain stand-in for the host platform's rd reactive Signal: passes each fired value to the handlers subscribed for a lifetime.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime

class Signal<T> {
  private val handlers = ArrayList<(T) -> Unit>()

  fun fire(value: T) {
    handlers.toList().forEach { it(value) }
  }

  fun advise(lifetime: Lifetime, handler: (T) -> Unit) {
    handlers += handler
    lifetime.onTermination { handlers -= handler }
  }
}
