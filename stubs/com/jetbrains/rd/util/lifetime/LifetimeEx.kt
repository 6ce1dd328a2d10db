// Plain stand-in for the host platform's lifetime helpers: run-if-alive, open/close brackets and the lifetime's coroutine scope.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope

fun <T> Lifetime.executeIfAlive(action: () -> T): T? = if (isAlive) action() else null

fun <T> Lifetime.bracketIfAlive(opening: () -> T, terminationAction: () -> Unit): T? {
  if (!isAlive) return null
  val result = opening()
  onTermination(terminationAction)
  return result
}

val Lifetime.coroutineScope: CoroutineScope
  get() = this.coroutineScope
