package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration

/**
 * The latest round-trip times to the host, measured directly on the wire and through the host's UI thread; null until measured
 */
class PingTracker {
  val pingDirect = MutableStateFlow<Duration?>(null)

  val pingUiThread = MutableStateFlow<Duration?>(null)
}
