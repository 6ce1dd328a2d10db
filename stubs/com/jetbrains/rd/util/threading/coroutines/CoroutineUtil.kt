// Plain stand-in for the host platform's rd coroutine helpers: a coroutine scope cancelled when a lifetime ends.
package com.jetbrains.rd.util.threading.coroutines

import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.cancel

suspend fun <T> lifetimedCoroutineScope(lifetime: Lifetime, action: suspend CoroutineScope.() -> T): T = coroutineScope {
  lifetime.onTermination { cancel() }
  action()
}
