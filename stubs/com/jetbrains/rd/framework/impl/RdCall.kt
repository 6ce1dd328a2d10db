// Plain stand-in for the host platform's rd call: runs the handler set on this side, if any, and hands the result to the caller on its scheduler while the lifetime is alive.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import kotlin.coroutines.cancellation.CancellationException

class RdCall<TReq, TRes>(var handler: ((TReq) -> TRes)? = null) {
  fun startAndAdviseOn(lifetime: Lifetime, scheduler: IScheduler, request: TReq, onResult: (RdTaskResult<TRes>) -> Unit) {
    val handler = handler ?: return
    val result: RdTaskResult<TRes> = try {
      RdTaskResult.Success(handler(request))
    } catch (e: CancellationException) {
      RdTaskResult.Cancelled()
    } catch (e: Throwable) {
      RdTaskResult.Fault(e)
    }
    scheduler.queue {
      if (lifetime.isAlive) {
        onResult(result)
      }
    }
  }
}
