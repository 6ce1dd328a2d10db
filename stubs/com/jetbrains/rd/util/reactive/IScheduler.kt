// Plain stand-in for the host platform's rd scheduler: the place where callbacks of remote calls are queued.
package com.jetbrains.rd.util.reactive

interface IScheduler {
  fun queue(action: () -> Unit)
}
