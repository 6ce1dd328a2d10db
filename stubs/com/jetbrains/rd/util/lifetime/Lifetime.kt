// Plain stand-in for the host platform's rd Lifetime: keeps termination actions and runs them, newest first, when terminated.
package com.jetbrains.rd.util.lifetime

open class Lifetime {
  private val terminationActions = ArrayList<() -> Unit>()
  private var terminated = false

  fun onTermination(action: () -> Unit) {
    if (terminated) action() else terminationActions += action
  }

  fun terminate() {
    if (terminated) return
    terminated = true
    terminationActions.asReversed().forEach { it() }
    terminationActions.clear()
  }
}
