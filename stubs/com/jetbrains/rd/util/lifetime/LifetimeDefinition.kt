// Plain stand-in for the host platform's rd lifetime definition: a lifetime its owner can terminate.
package com.jetbrains.rd.util.lifetime

class LifetimeDefinition : Lifetime() {
  fun terminate() {
    isAlive = false
  }
}
