// Plain stand-in for the host platform's LifetimeDefinition: a Lifetime its owner can terminate.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime
    get() = this

  fun terminate() = terminateLifetime()
}
