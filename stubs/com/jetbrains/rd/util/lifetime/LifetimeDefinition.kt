// Plain stand-in for the host platform's rd lifetime definition: the owner's handle that terminates its lifetime.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  val lifetime: Lifetime get() = this

  fun terminate() = terminateLifetime()
}
