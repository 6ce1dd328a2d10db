// Plain stand-in for the host platform's rd lifetime: runs its termination actions, innermost first, when terminated.
package com.jetbrains.rd.util.lifetime

open class Lifetime internal constructor() {
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  fun onTermination(action: () -> Unit) {
    val runNow = synchronized(actions) { if (isAlive) { actions.add(action); false } else true }
    if (runNow) action()
  }

  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition()
    onTermination { nested.terminate() }
    return nested
  }

  internal fun terminateLifetime() {
    val toRun = synchronized(actions) {
      if (!isAlive) return
      isAlive = false
      actions.toList().also { actions.clear() }
    }
    toRun.asReversed().forEach { it() }
  }

  companion object {
    val Eternal: Lifetime = Lifetime()
  }
}
