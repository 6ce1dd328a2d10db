// Plain stand-in for the host platform's session lifecycle statistics collector: there is no usage statistics service here, so reconnection events are not sent anywhere.
package com.jetbrains.rd.platform.codeWithMe.statistics

import kotlin.time.Duration

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    fun onReconnectionFailed(isRemoteDev: Boolean, autoReconnection: Boolean, sessionId: String, pingDirect: Duration?, pingUiThread: Duration?) {
    }

    fun onReconnectionSucceeded(isRemoteDev: Boolean, sessionId: String, duration: Duration) {
    }
  }
}
