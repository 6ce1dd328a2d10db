package com.jetbrains.thinclient.connection

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration

/**
 * Puts a new transport under the client's connection when the old one is lost, so the protocol goes on without the user noticing.
 * [connectTransport] opens a transport to the given host for as long as the given lifetime lives and reconnects the protocol over it.
 */
class ThinClientSeamlessReconnectionHelper(
  lifetime: Lifetime,
  val connection: TransportConnection,
  private val connectTransport: suspend (Lifetime, ThinClientConnectionInfoProvider) -> Unit
) {
  val transportLifetimes = SequentialLifetimes(lifetime)

  private val currentTransportId = AtomicInteger()

  fun Logger.infoWithCurrentId(message: String, t: Throwable? = null) {
    info("[transport ${currentTransportId.get()}] $message", t)
  }

  suspend fun replaceTransportForReconnection(
    internalTransportAndReconnectProtocolLifetime: Lifetime,
    connectionInfoParams: ThinClientConnectionInfoProvider
  ) {
    currentTransportId.incrementAndGet()
    connectTransport(internalTransportAndReconnectProtocolLifetime, connectionInfoParams)
  }

  fun sendReconnectionStatistic(duration: Duration) {
    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
      connection.connectionData.isRemoteDev, connection.connectionData.sessionId, duration)
  }

  companion object {
    val logger = Logger.getInstance(ThinClientSeamlessReconnectionHelper::class.java)
  }
}
