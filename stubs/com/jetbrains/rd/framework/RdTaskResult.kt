// Plain stand-in for the host platform's rd task result: the success value, a cancellation or a fault of a remote call.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>()
  class Cancelled : RdTaskResult<Nothing>()
  class Fault(val error: Throwable) : RdTaskResult<Nothing>()
}
