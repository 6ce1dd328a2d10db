/*
 * Retries replacing the transport of a thin-client connection until an attempt succeeds, a
 * non-retryable failure is rethrown, or the coroutine scope is cancelled. invoke snapshots the
 * current connection info, starts a timeout job on Dispatchers.Default that runs alongside the
 * retry loop, and gives each attempt a lifetime nested under one shared lifetime for the whole
 * disconnected period. Retryable failures wait for a configured delay before the next attempt.
 * Non-retryable failures are retried at once only if the connection URL changed meanwhile. On
 * success the timeout job is cancelled, the total duration is reported, and a summary is logged,
 * with every log text produced by the companion's lazily cached decodeString.
 */
package com.jetbrains.thinclient.connection

import com.intellij.platform.split.connection.impl.exception.ConnectionException
import com.intellij.platform.split.connection.impl.exception.TerminalConnectionException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.connection.config.ClientConnectionConfiguration
import com.jetbrains.thinclient.connection.exception.UnableToRecoverConnectionSeamlesslyException
import com.jetbrains.thinclient.connection.state.ClientConnectionStateService
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlin.time.measureTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the flow of connection info, which may be updated while reconnecting, and the helper that
 * replaces the transport, logs and reports statistics.
 */
private class ReconnectSeamlesslyLambda(
  private val connectionInfoFlow: StateFlow<ThinClientConnectionInfoProvider>,
  private val helper: com.jetbrains.thinclient.connection.ThinClientSeamlessReconnectionHelper
) {
  /**
   * Returns only after a successful reconnection; otherwise it throws, either on cancellation or
   * on a failure that is neither retryable nor explained by a URL change.
   */
  suspend operator fun invoke(scope: CoroutineScope) {
    // Passed as the key to every decodeString call; only its low 32 bits reach the decoder through
    // toInt.
    val stringKey = 78721176778610L
    val initialConnectionInfo = connectionInfoFlow.value
    with(helper) {
      ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId(
        decodeString(-1278802819, 1278793151, stringKey.toInt()) + initialConnectionInfo.url)
    }
    // Gets the snapshot and the scope as the job to act on, and is cancelled once the loop ends
    // through a successful attempt.
    val reconnectionTimeout = scope.launch(context = Dispatchers.Default) {
      reconnectionTimeoutJob(expectedInitialConnectionInfo = initialConnectionInfo, reconnectionJob = scope)
    }
    // One parent lifetime for the whole disconnected period; each attempt gets a nested child, so
    // terminating a failed attempt leaves this parent usable for the next one.
    val timeDisconnectedTransportLifetime = helper.transportLifetimes.next()
    var connectInfo: ThinClientConnectionInfoProvider = connectionInfoFlow.value
    // Measures all attempts and retry delays together, not just the successful attempt.
    val protocolReconnectionSeamlessAttemptTime = TimeSource.Monotonic.measureTime {
      while (true) {
        // Checks cancellation before every attempt, which matters for the URL-change retry path
        // because it loops again without suspending.
        scope.ensureActive()
        // Re-read on every attempt, so a URL published while retrying is used by the next attempt.
        val latestConnectionInfo = this@ReconnectSeamlesslyLambda.connectionInfoFlow.value
        connectInfo = latestConnectionInfo
        ClientConnectionStateService.setState(ConnectionStateKind.Connecting)
        val creatingTransportAndReconnectProtocolLifetime =
          timeDisconnectedTransportLifetime.createNested()

        try {
          helper.replaceTransportForReconnection(
            internalTransportAndReconnectProtocolLifetime = creatingTransportAndReconnectProtocolLifetime.lifetime,
            connectionInfoParams = latestConnectionInfo
          )
          // Reconnection successful -> we exit the loop and clean up the timeout.
          break
        } catch (t: CancellationException) {
          // Releases the aborted attempt's lifetime and rethrows, so cancellation is never counted
          // as a failed attempt or retried.
          creatingTransportAndReconnectProtocolLifetime.terminate()
          throw t
        } catch (t: Throwable) {
          // Ends only this attempt's nested lifetime; the shared parent survives for later
          // attempts.
          creatingTransportAndReconnectProtocolLifetime.terminate()

          val transportConnection = helper.connection
          // Recorded for every non-cancellation failure, retryable or not, along with the current
          // direct and UI-thread ping values.
          CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionFailed(transportConnection.connectionData.isRemoteDev,
                                                         autoReconnection = true,
                                                         sessionId = transportConnection.connectionData.sessionId,
                                                         transportConnection.pingTracker.pingDirect.value,
                                                         transportConnection.pingTracker.pingUiThread.value)
          val e = t
          // Any throwable other than these two types is treated as transient: it is logged,
          // followed by a wait, then another attempt.
          if (e !is UnableToRecoverConnectionSeamlesslyException && e !is TerminalConnectionException) {
            // Read on each failure, so a configuration change applies to the next wait.
            val delayUntilNextRetry = ClientConnectionConfiguration.delayBetweenConnectionRetry.value
            with(helper) {
              ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId(
                decodeString(-1278802827, -1278798267, stringKey.toInt()) + t.message +
                decodeString(-1278802828, 1278772902, stringKey.toInt()) + delayUntilNextRetry, t)
            }
            delay(duration = delayUntilNextRetry)
            continue
          }

          // For a non-retryable failure, the URL now in the flow is compared with the one this
          // attempt used; a different URL means a new endpoint appeared, so the loop tries it
          // immediately with no delay.
          val newConnectionInfoWhileReconnecting = connectionInfoFlow.value.url
          if (newConnectionInfoWhileReconnecting != connectInfo.url) {
            with(helper) {
              ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId(
                decodeString(-1278802820, 1278781235, stringKey.toInt()) + newConnectionInfoWhileReconnecting +
                decodeString(-1278802817, 1278776625, stringKey.toInt()) + connectInfo.url +
                decodeString(-1278802818, -1278796743, stringKey.toInt()))
            }
            continue
          }

          // The two branches differ only in the logged text; both reach the rethrow below.
          if (t is TerminalConnectionException) {
            with(helper) {
              ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId(
                decodeString(-1278802823, 1278796594, stringKey.toInt()) + t.message +
                decodeString(-1278802824, 1278792195, stringKey.toInt()), t)
            }
          } else {
            with(helper) {
              ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId(
                decodeString(-1278802821, 1278792653, stringKey.toInt()) + (t as ConnectionException).message +
                decodeString(-1278802822, 1278771982, stringKey.toInt()), t)
            }
          }
          // Propagates the original throwable, ending the loop and the time measurement.
          throw t
        }
      }
    }
    reconnectionTimeout.cancel()
    // A cancellation that arrives after the last attempt finished still suppresses the statistic
    // and the success log.
    scope.ensureActive()

    helper.sendReconnectionStatistic(duration = protocolReconnectionSeamlessAttemptTime)
    with(helper) {
      ThinClientSeamlessReconnectionHelper.logger.infoWithCurrentId(
        decodeString(-1278802825, -1278792095, stringKey.toInt()) + connectInfo.url +
        decodeString(-1278802826, 1278779632, stringKey.toInt()) + protocolReconnectionSeamlessAttemptTime.inWholeMilliseconds +
        decodeString(-1278802831, 1278789419, stringKey.toInt()))
    }
  }

  companion object {
    /**
     * Filled once by init; each slot holds one encoded log text.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache of decoded texts by slot, filled on the first request for each slot.
     */
    private val decodedStrings: Array<String?>

    // Substitution table used to derive the per-string key from its first character
    private val decodeOffsets = intArrayOf(
      83, 99, 229, 223, 161, 75, 170, 159, 49, 1,
      71, 82, 232, 28, 39, 53, 100, 131, 216, 4,
      133, 111, 182, 233, 119, 90, 3, 110, 42, 139,
      92, 109, 112, 138, 241, 44, 22, 250, 61, 200,
      219, 164, 26, 78, 86, 155, 87, 158, 62, 212,
      69, 117, 144, 231, 244, 137, 81, 105, 185, 9,
      38, 96, 167, 147, 20, 177, 47, 89, 209, 235,
      60, 98, 46, 66, 67, 136, 132, 215, 102, 145,
      247, 183, 188, 93, 175, 222, 151, 239, 168, 72,
      32, 15, 122, 171, 199, 198, 88, 17, 0, 116,
      240, 142, 197, 134, 91, 95, 236, 190, 94, 37,
      65, 242, 120, 191, 214, 157, 249, 59, 40, 150,
      193, 35, 74, 80, 237, 70, 227, 11, 195, 205,
      176, 169, 54, 64, 68, 21, 85, 56, 173, 143,
      245, 14, 202, 36, 154, 97, 8, 180, 6, 25,
      16, 194, 5, 129, 123, 19, 118, 213, 77, 221,
      238, 210, 208, 192, 172, 228, 106, 127, 218, 141,
      103, 149, 224, 31, 217, 128, 207, 2, 146, 253,
      125, 12, 45, 251, 174, 50, 186, 113, 7, 130,
      51, 33, 165, 58, 220, 254, 107, 84, 204, 135,
      166, 156, 63, 115, 24, 187, 126, 152, 43, 48,
      52, 57, 76, 189, 162, 153, 148, 226, 55, 34,
      114, 206, 243, 30, 246, 255, 124, 178, 201, 163,
      140, 160, 121, 203, 108, 18, 179, 181, 252, 73,
      13, 225, 104, 184, 211, 10, 79, 29, 234, 41,
      196, 230, 27, 101, 248, 23
    )

    /**
     * Walks the data as length-prefixed chunks, XORing each char with the running key combined
     * with a mask picked by index modulo 7, and stores each chunk in the next slot. After the
     * first run ends it switches to a second run with a new key and a starting length of 3, and
     * stops when that run ends.
     */
    init {
      val chunkMasks = intArrayOf(27, 24, 45, 33, 81, 77, 12)
      val strings = arrayOfNulls<String>(14)
      var count = 0
      var data = ""
      var dataLength = "".length
      var chunkLength = '+'.code
      var position = -1
      var key = 45
      var lastPart = false
      // Each chunk is prefixed by its length; the first length is given up front
      while (true) {
        // Starting at -1 makes the first chunk begin at position 0, with its length taken from the
        // preset value instead of a prefix char.
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          chars[index] = (chars[index].code xor (key xor chunkMasks[index % 7])).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        // While data remains, the char at the current position is the length of the next chunk.
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        if (lastPart) break
        data = ""
        dataLength = "".length
        chunkLength = 3
        position = -1
        key = 60
        lastPart = true
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(14)
    }

    /**
     * Maps index, key and the constant 0x330f through XOR to a 16-bit slot, then decodes that slot
     * once and caches the result.
     */
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0x330f) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The substitution offset comes from the low byte of the encoded text's first char.
        val offset = decodeOffsets[chars[0].code and 0xff]
        val mixed = seed xor key
        // Even positions start from the low byte of seed xor key, odd positions from its second
        // byte; for example, a low byte of 10 with an offset of 30 gives -20, which wraps to 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and mixes in the decoded char, so each key depends
            // on every earlier char of the same parity.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so later calls for the same slot return the same string without
        // decoding again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
