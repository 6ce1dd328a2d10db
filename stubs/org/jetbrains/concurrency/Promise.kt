// Plain stand-in for the host platform's Promise: a result that arrives later, with success and error handlers.
package org.jetbrains.concurrency

interface Promise<T> {
  fun onSuccess(handler: (T) -> Unit): Promise<T>

  fun onError(handler: (Throwable) -> Unit): Promise<T>
}
