/*
 * Suspends for the initial connection timeout, then cancels the reconnection scope. If this
 * coroutine is cancelled before the delay ends, delay throws and the scope is left alone.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.config.ClientConnectionConfiguration
import com.jetbrains.thinclient.connection.exception.UnableToRecoverConnectionSeamlesslyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Gives up the seamless reconnection when it has not succeeded within the connection timeout
 */
internal suspend fun reconnectionTimeoutJob(expectedInitialConnectionInfo: ThinClientConnectionInfoProvider, reconnectionJob: CoroutineScope) {
  val timeout = ClientConnectionConfiguration.initialConnectionTimeout.value
  delay(timeout)
  val message = "Could not reconnect to ${expectedInitialConnectionInfo.url} within $timeout"
  // Passes the exception as the cause, so the cancelled jobs see
  // UnableToRecoverConnectionSeamlesslyException and not a plain cancellation.
  reconnectionJob.cancel(message, UnableToRecoverConnectionSeamlesslyException(message))
}
