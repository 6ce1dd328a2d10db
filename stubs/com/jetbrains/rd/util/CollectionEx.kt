// Plain stand-in for the host platform's collection helpers: adds a value for the span of a lifetime.
package com.jetbrains.rd.util

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.bracketIfAlive

fun <T> MutableCollection<T>.addUnique(lifetime: Lifetime, value: T) {
  lifetime.bracketIfAlive({
    require(!contains(value)) { "Already added: $value" }
    add(value)
  }, {
    remove(value)
  })
}
