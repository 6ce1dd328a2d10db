/*
 * Serves one browser resource request by forwarding it to a remote browser model and streaming the
 * reply back to CEF. processRequest starts an asynchronous request task and stores the returned
 * response, getResponseHeaders copies that response's metadata into CEF's response, and
 * readResponse drains a fixed-size buffer, fetching the next data chunk whenever it runs empty.
 * Both tasks run under one lifetime, which cancel terminates, and their results arrive on
 * callbackScheduler before CEF is resumed through its callback. Log text comes from a per-slot
 * string table in the companion object that is decoded once and cached.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

/**
 * Shared by every handler instance and reached only through log, so nothing is formatted while
 * debug logging is off.
 */
private val LOG: Logger = logger<FrontendCefResourceHandler>()

/**
 * browserId and requestId are used only in log prefixes, while frame travels with the request
 * model.
 */
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  // Both remote tasks are advised under this lifetime, so terminating it in cancel ends both
  // pending requests together.
  private val lifetime: LifetimeDefinition = LifetimeDefinition()
  // Assigned only in the Success branch of processRequest; getResponseHeaders and readResponse
  // read it, so calling them before that success throws Kotlin's uninitialized-property exception.
  private lateinit var responseModel: RdCefResponse
  // The registry value is in kilobytes and is multiplied by 1024, so the default of 16 gives a
  // 16384-byte buffer and chunk request size.
  private val packetSize: Int =
    Registry.intValue(
      decryptString(-1285272420 - -(-18334).toChar().code, -1285141350 + -(-9464).toChar().code, 112185830971239L.toInt()),
      16, 1, 1024) * 1024
  // Flipping a fresh buffer sets its limit to 0, so the first readResponse sees nothing remaining
  // and fetches a chunk instead of returning stale bytes.
  private val buffer = ByteBuffer.allocate(packetSize).flip()
  // Set once a chunk fails to fill the buffer; after that data is drained, readResponse returns
  // false to end the stream.
  private var eof: Boolean = false

  // Returns at once; CEF is resumed or cancelled later, from callbackScheduler, when the remote
  // task completes.
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decryptString(-1361948370 - 16538, -1361948370 - 20346, 3961321784092L.toInt()) + request }
    val rdRequest = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(
      lifetime,
      callbackScheduler,
      rdRequest,
    ) {
      when (it) {
        is RdTaskResult.Success -> {
          responseModel = it.value
          log {
            decryptString(1642044960 - (-3845).toChar().code, 1642044960 - (-10821).toChar().code,
                          116593835196078L.toInt()) + responseModel.printToString()
          }
          // A negative status from the remote side is treated as a refusal, so CEF cancels the
          // request rather than asking for headers.
          if (responseModel.status < 0) {
            callback.cancel()
          } else {
            callback.Continue()
          }
        }
        is RdTaskResult.Cancelled -> {
          log { decryptString(1748211660 - 30626, -1748211660 - -(-30732).toChar().code, 130419228717984L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log {
            decryptString(-1017758550 - -(-13815).toChar().code, -1017758550 - -(-5317).toChar().code,
                          366089901370L.toInt())
          }
          callback.cancel()
        }
      }
    }
    // True tells CEF the request is accepted and will be continued through the callback.
    return true
  }

  override fun getResponseHeaders(
    response: CefResponse,
    responseLengthRef: IntRef,
    redirectUrlRef: StringRef,
  ) {
    log {
      decryptString(-467919900 - -(-20063).toChar().code, -467919900 - -(-15320).toChar().code,
                    138895415270923L.toInt())
    }
    // The error code is mapped through CEF's own enum lookup, while the other fields are copied
    // across unchanged.
    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    // associate keeps the last value when header names repeat, so duplicate headers collapse to a
    // single entry.
    response.setHeaderMap(responseModel.headers.associate { it.name to it.value })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  // Takes one of three paths: copy bytes still buffered, report end of stream once eof is set, or
  // request the next chunk asynchronously.
  override fun readResponse(
    dataOut: ByteArray,
    bytesToRead: Int,
    bytesRead: IntRef,
    callback: CefCallback,
  ): Boolean {
    val remaining = buffer.remaining()
    if (remaining > 0) {
      // For example, with bytesToRead 4096 and 16384 bytes buffered, 4096 bytes are copied and the
      // remaining 12288 are served by later calls.
      val bytesToReadNow = minOf(bytesToRead, remaining)
      buffer.get(dataOut, 0, bytesToReadNow)
      bytesRead.set(bytesToReadNow)
      log {
        decryptString(-689559270 + -(-28908).toChar().code, 689559270 + 24271, 34944543492484L.toInt()) +
        bytesToReadNow +
        decryptString(-689559270 + -(-28907).toChar().code, -689559270 + -(-29931).toChar().code,
                      34944543492484L.toInt())
      }
      return true
    }
    // Zero bytes together with a true return tells CEF to wait for callback.Continue before
    // reading again.
    bytesRead.set(0)
    if (eof) {
      log { decryptString(-189789360 - -21452, 189789360 - 26327, 64617972747420L.toInt()) }
      return false
    }
    // clear resets position to 0 and limit to capacity, so put can fill the whole buffer with up
    // to buffer.capacity() bytes.
    buffer.clear()
    log { decryptString(-1764464340 - 6530, 1764464340 + 26373, 39425269292077L.toInt()) }
    responseModel.nextDataChunk.startAndAdviseOn(
      lifetime,
      callbackScheduler,
      buffer.capacity(),
    ) {
      when (it) {
        is RdTaskResult.Success -> {
          // A chunk longer than the buffer capacity would make put overflow, so the remote side
          // must keep to the requested size.
          buffer.put(it.value)
          // A chunk that does not fill the buffer is the last one
          eof = buffer.hasRemaining()
          // After flip the limit equals the bytes received: a 5000-byte chunk into 16384 bytes
          // sets eof and serves 5000 bytes. A last chunk that exactly fills the buffer leaves eof
          // false, so one more request follows, and an empty reply then sets eof with nothing to
          // read.
          buffer.flip()
          log {
            decryptString(-2081522670 - -(-10).toChar().code, 2081522670 - (-18711).toChar().code,
                          36775591473029L.toInt()) + eof
          }
          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decryptString(1686346620 + 1859, 1686346620 + 1930, 119076281921843L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(1248834960 - 21441, -1248834960 - -(-20412).toChar().code, 58852688065100L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  // Terminating the lifetime ends whichever task is still pending, so its result is no longer
  // delivered to CEF.
  override fun cancel() {
    log { decryptString(-1103871540 - 28054, 1103871540 + 27681, 17790858446771L.toInt()) }
    lifetime.terminate()
  }

  // The message lambda runs only when debug logging is enabled, and every line is prefixed with
  // the browser and request ids.
  private fun log(message: () -> String) {
    if (!LOG.isDebugEnabled) {
      return
    }
    LOG.debug(
      decryptString(-1541252130 + -(-345).toChar().code, 1541383200 - (-9437).toChar().code, 27704080387745L.toInt()) +
      browserId +
      decryptString(-1541252130 + -(-342).toChar().code, 1541383200 - (-10478).toChar().code, 27704080387745L.toInt()) +
      requestId +
      decryptString(-1541252130 + -(-343).toChar().code, 1541383200 - (-11848).toChar().code, 27704080387745L.toInt()) +
      message()
    )
  }

  // Holds a 31-slot table of encoded strings, each decoded on first use and kept in a parallel
  // cache array.
  companion object {
    // Per-position masks applied while unpacking the packed string blobs
    private val UNPACK_MASKS = intArrayOf(6, 71, 13, 61, 11, 122, 48)

    // Substitution table selecting the starting key from the first character of an encoded string
    private val SHIFT_TABLE = intArrayOf(
      130, 79, 186, 202, 23, 57, 243, 190, 251, 42,
      60, 37, 139, 189, 41, 225, 7, 230, 121, 9,
      219, 248, 216, 26, 106, 193, 63, 234, 44, 170,
      116, 112, 95, 141, 98, 254, 173, 120, 111, 123,
      167, 250, 196, 33, 12, 156, 171, 178, 54, 28,
      199, 197, 88, 85, 241, 143, 168, 239, 148, 72,
      159, 71, 67, 3, 195, 19, 119, 221, 209, 149,
      211, 235, 238, 158, 223, 87, 6, 58, 94, 140,
      59, 206, 20, 34, 122, 40, 31, 10, 220, 174,
      217, 246, 45, 16, 124, 91, 185, 187, 232, 104,
      100, 218, 78, 224, 129, 1, 113, 175, 76, 73,
      13, 131, 214, 244, 70, 92, 154, 133, 15, 81,
      53, 200, 227, 213, 24, 231, 108, 128, 237, 135,
      109, 11, 118, 105, 181, 25, 249, 194, 226, 43,
      39, 126, 137, 61, 110, 169, 49, 247, 90, 242,
      204, 93, 210, 22, 222, 51, 177, 80, 86, 201,
      30, 228, 245, 160, 65, 176, 127, 208, 102, 47,
      179, 144, 142, 69, 236, 183, 27, 64, 161, 212,
      136, 62, 38, 138, 55, 151, 162, 172, 97, 114,
      48, 66, 56, 101, 165, 145, 77, 21, 115, 74,
      17, 184, 180, 83, 84, 125, 35, 188, 191, 32,
      75, 233, 166, 8, 240, 205, 198, 107, 163, 68,
      29, 132, 203, 18, 99, 52, 207, 89, 155, 134,
      96, 157, 146, 5, 229, 4, 164, 117, 14, 0,
      215, 252, 255, 153, 2, 50, 253, 192, 182, 150,
      103, 46, 147, 36, 82, 152,
    )

    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(31)
      // The second unpack continues filling from the index the first call returned, so the two
      // calls together fill consecutive slots.
      val next = unpackStrings("", 5, 24, strings, 0)
      unpackStrings("", 2, 45, strings, next)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(31)
    }

    // Splits a blob of length-prefixed pieces, unmasking each piece into the target array
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var position = -1
      var length = firstLength
      while (true) {
        // Position starts at -1, so the first piece begins at 0 with firstLength; each later piece
        // starts just past the character that gives its length.
        position++
        val chars = blob.substring(position, position + length).toCharArray()
        var j = 0
        do {
          // Each character is XORed with the key combined with a mask cycling through seven
          // positions.
          chars[j] = (chars[j].code xor (key xor UNPACK_MASKS[j % 7])).toChar()
          j++
        }
        while (j < chars.size)
        target[count++] = String(chars).intern()
        position += length
        if (position >= blob.length) {
          return count
        }
        length = blob[position].code
      }
    }

    // Decodes a string on first use and caches it
    private fun decryptString(slotKey: Int, mask: Int, seed: Int): String {
      // Only the low 16 bits of the combined arguments select the slot, which must fall within the
      // 31 table entries.
      val slot = (slotKey xor seed xor 0xffff939b.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first character's low byte picks a shift, which is subtracted from the low and
        // second bytes of mask xor seed. Negative results wrap into 0..255, so a byte of 10 with a
        // shift of 20 gives 246.
        val shift = SHIFT_TABLE[chars[0].code and 0xff]
        val mixed = mask xor seed
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and XORed with the decoded character, so
            // each character depends on earlier characters at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Interned and cached, so later calls for this slot return the same instance without
        // decoding again.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
