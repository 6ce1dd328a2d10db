// Plain stand-in for the host platform's AsyncPromise: a promise completed once, running the handlers added before and after.
package org.jetbrains.concurrency

/**
 * Unlike the platform's CompletableFuture-based AsyncPromise, this stub guards its result and
 * handlers with no lock.
 */
class AsyncPromise<T> : Promise<T> {
  private var result: Result<T>? = null
  private val successHandlers = mutableListOf<(T) -> Unit>()
  private val errorHandlers = mutableListOf<(Throwable) -> Unit>()

  fun setResult(value: T) {
    if (result != null) return
    result = Result.success(value)
    successHandlers.forEach { it(value) }
  }

  fun setError(error: Throwable) {
    if (result != null) return
    result = Result.failure(error)
    errorHandlers.forEach { it(error) }
  }

  override fun onSuccess(handler: (T) -> Unit): Promise<T> {
    val current = result
    if (current == null) successHandlers.add(handler) else current.onSuccess(handler)
    return this
  }

  override fun onError(handler: (Throwable) -> Unit): Promise<T> {
    val current = result
    if (current == null) errorHandlers.add(handler) else current.onFailure(handler)
    return this
  }
}
