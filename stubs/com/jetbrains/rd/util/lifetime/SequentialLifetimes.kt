// Plain stand-in for the host platform's SequentialLifetimes: hands out nested lifetimes one at a time, ending the previous one when the next is taken.
package com.jetbrains.rd.util.lifetime

class SequentialLifetimes(private val parent: Lifetime) {
  private var current: LifetimeDefinition? = null

  @Synchronized
  fun next(): LifetimeDefinition {
    current?.terminate()
    return parent.createNested().also { current = it }
  }
}
