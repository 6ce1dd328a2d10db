// Plain stand-in for the host platform's promise factory: already resolved and cancelled promises.
package org.jetbrains.concurrency

import java.util.concurrent.CancellationException

object Promises {
  fun <T> resolvedPromise(value: T): Promise<T> = AsyncPromise<T>().apply { setResult(value) }

  fun <T> cancelledPromise(): Promise<T> = AsyncPromise<T>().apply { setError(CancellationException()) }
}
