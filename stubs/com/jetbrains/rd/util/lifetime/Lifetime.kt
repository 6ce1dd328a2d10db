// Plain stand-in for the host platform's Lifetime: owns the coroutine scope of the work bound to it.
package com.jetbrains.rd.util.lifetime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class Lifetime {
  val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())
}
