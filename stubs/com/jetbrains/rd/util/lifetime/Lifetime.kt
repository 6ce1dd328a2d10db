// Plain stand-in for the host platform's Lifetime: runs its termination actions (newest first) when it ends, and owns the coroutine scope of the work bound to it.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class Lifetime {
  private val actions = ArrayList<() -> Unit>()

  @Volatile
  var isAlive: Boolean = true
    private set

  val coroutineScope: CoroutineScope by lazy {
    CoroutineScope(SupervisorJob()).also { scope -> onTermination { scope.cancel() } }
  }

  fun onTermination(action: () -> Unit) {
    synchronized(actions) {
      if (isAlive) {
        actions.add(action)
        return
      }
    }
    action()
  }

  fun createNested(): LifetimeDefinition {
    val nested = LifetimeDefinition()
    onTermination { nested.terminate() }
    return nested
  }

  protected fun terminateLifetime() {
    val toRun = synchronized(actions) {
      if (!isAlive) return
      isAlive = false
      actions.toList().also { actions.clear() }
    }
    for (action in toRun.asReversed()) {
      action()
    }
  }
}
