/*
 * Runs one simulated file transfer in either direction and shows each step as a background
 * progress indicator in the project. In the frontend-to-backend direction it builds a file, starts
 * sending it, reports the transfer to FileTransferSimulationApi, waits for the send to finish,
 * then cleans the file up on both success and failure. In the other direction it launches the
 * remote side, waits to receive a file, and cleans up whatever arrived. Every progress title is a
 * bundle message whose key comes from decryptString in the companion. That function reads strings
 * that unpackStrings prepares once when the companion is initialised.
 */
package com.jetbrains.thinclient.actions.internal

import com.intellij.openapi.project.Project
import com.intellij.platform.ide.progress.withBackgroundProgress
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File

/**
 * Holds everything a single run needs: front2Back picks the branch in invoke, and fileName and
 * fileSize are passed both to the file helpers and to the simulation API. Each instance is built
 * for one request, and nothing in it is reset after invoke returns.
 */
private class FrontendFileTransferSimulationLaunchTransfer1(
    private val front2Back: Boolean,
    private val project: Project,
    private val fileTransmissionService: ThinClientFileTransmission,
    private val request: FileTransmissionRequest,
    private val fileName: String,
    private val fileSize: Long
) {

    /**
     * Suspends across every progress step in turn, so the steps never overlap. Callers can write
     * instance() because this is declared as the invoke operator.
     */
    suspend operator fun invoke() {
        if (front2Back) {
            // The third argument of withBackgroundProgress is the cancellable flag. Creating the
            // file cannot be cancelled, so file is always assigned before the try block starts.
            val file = withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9332, -46791990 - -25302, 42880906700035L.toInt())), false) {
                fileOf(fileSize)
            }
            try {
                // The send is started before the simulation API hears about the transfer. The
                // returned future is only awaited in the next step.
                val future = fileTransmissionService.sendFileAsync(file, request)

                FileTransferSimulationApi.getInstance().launchTransfer(true, fileName, fileSize)

                // This is the only cancellable step in this branch. Cancelling it surfaces as an
                // exception, which the catch below handles.
                withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9331, -46791990 - -455, 42880906700035L.toInt())), true) {
                    awaitFuture(future)
                }
            } catch (e: Throwable) {
                withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9333, 46791990 - 29506, 42880906700035L.toInt())), false) {
                    cleanUp(file)
                }
                throw e
            }
            // This success-path cleanup runs only when the try block finished without throwing. It
            // uses its own title, which differs from the failure-path cleanup title.
            withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9334, 46791990 - 29844, 42880906700035L.toInt())), false) {
                cleanUp(file)
            }
        } else {
            // The remote side is launched first, under a non-cancellable progress. Receiving
            // starts only after launchRemote returns.
            withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9328, 46791990 - 26518, 42880906700035L.toInt())), false) {
                launchRemote(fileName, fileSize)
            }
            // This receive step can be cancelled. No try block surrounds it, so an exception here
            // skips cleanup entirely.
            val file: File? = withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9327, 46791990 - 5740, 42880906700035L.toInt())), true) {
                receiveFile(fileTransmissionService, request)
            }
            // Cleanup runs only when a file actually came back. It reuses the same arguments as
            // the failure-path cleanup title in the other branch.
            if (file != null) {
                withBackgroundProgress(project, PlatformFrontendSplitBundle.message(decryptString(46791990 - 9333, 46791990 - 29506, 42880906700035L.toInt())), false) {
                    cleanUp(file)
                }
            }
        }
    }

    private companion object {
        /**
         * This array has seven entries, and unpackStrings cycles through them with index % 7. It
         * must be initialised before encryptedStrings, because unpackStrings reads it during
         * companion initialisation.
         */
        private val KEYS = intArrayOf(
            0x44,
            0x75,
            0x6B,
            0x1E,
            0x04,
            0x6F,
            0x5C,
        )
        /**
         * decryptString looks up this table with the low byte of the first encoded char, so index
         * values range from 0 to 255. The value it returns is subtracted from both starting keys.
         */
        private val ENCODED_TABLE = intArrayOf(
            0x8C,
            0x8B,
            0x0A,
            0x7A,
            0x68,
            0x60,
            0x93,
            0x71,
            0x62,
            0x72,
            0xB0,
            0x27,
            0xDB,
            0xBC,
            0x3A,
            0x78,
            0x77,
            0x4E,
            0x73,
            0xFF,
            0xAB,
            0x54,
            0x0B,
            0x01,
            0x09,
            0x6B,
            0x0C,
            0x4F,
            0x88,
            0x7E,
            0xA8,
            0xE5,
            0x39,
            0x16,
            0xB4,
            0x64,
            0x99,
            0x44,
            0x3B,
            0x20,
            0x3E,
            0x18,
            0xE8,
            0xC0,
            0xCF,
            0x51,
            0xFD,
            0xB1,
            0x63,
            0x82,
            0x35,
            0xC3,
            0x15,
            0x9D,
            0x02,
            0x19,
            0xC2,
            0x7D,
            0x28,
            0xE4,
            0xA1,
            0x43,
            0xAC,
            0x05,
            0xC4,
            0xC7,
            0xF2,
            0x6C,
            0x81,
            0xE7,
            0xCA,
            0xBB,
            0x5B,
            0xEF,
            0x9C,
            0x0D,
            0x53,
            0xF0,
            0x1D,
            0x50,
            0xF1,
            0x90,
            0xF4,
            0x83,
            0x7C,
            0x29,
            0x87,
            0xC9,
            0x65,
            0x9B,
            0x30,
            0x2F,
            0x75,
            0x2D,
            0xE3,
            0x94,
            0x95,
            0x1F,
            0xDA,
            0xCC,
            0x6E,
            0x56,
            0x7F,
            0xEC,
            0x45,
            0x85,
            0x5A,
            0x69,
            0x91,
            0xCB,
            0xD3,
            0x32,
            0x24,
            0xB3,
            0x89,
            0x00,
            0x2A,
            0x38,
            0x6A,
            0x0F,
            0xF6,
            0x58,
            0x31,
            0x96,
            0x97,
            0xA3,
            0xB8,
            0x9A,
            0xAA,
            0xD7,
            0x13,
            0x22,
            0xFE,
            0x4B,
            0x36,
            0x21,
            0x26,
            0xF7,
            0x4A,
            0xB6,
            0x76,
            0x1B,
            0xDE,
            0xE0,
            0x9F,
            0xF9,
            0x2B,
            0x7B,
            0xEA,
            0x2C,
            0x4C,
            0x5D,
            0xA9,
            0xD6,
            0xDC,
            0xC8,
            0xBA,
            0x40,
            0x33,
            0x23,
            0x9E,
            0x0E,
            0xAF,
            0x41,
            0x5C,
            0x80,
            0x74,
            0xC6,
            0x12,
            0x17,
            0x34,
            0xB5,
            0xE2,
            0x8D,
            0x1A,
            0xED,
            0x98,
            0x10,
            0x04,
            0x2E,
            0xFA,
            0x25,
            0xA2,
            0xD0,
            0xD5,
            0x59,
            0xB7,
            0xB9,
            0xD2,
            0x57,
            0xE1,
            0xC5,
            0xA4,
            0xF5,
            0xCE,
            0x8E,
            0x48,
            0x55,
            0xD9,
            0x8A,
            0x4D,
            0x07,
            0xA6,
            0xA5,
            0x3D,
            0x47,
            0x52,
            0xF8,
            0xE9,
            0xD1,
            0xFC,
            0x11,
            0x1C,
            0xE6,
            0xAD,
            0xC1,
            0xBD,
            0x6D,
            0xAE,
            0xD8,
            0x79,
            0x84,
            0x03,
            0x37,
            0x61,
            0xA0,
            0x70,
            0xB2,
            0xDD,
            0xF3,
            0x49,
            0x92,
            0xBE,
            0x14,
            0xEB,
            0x42,
            0xCD,
            0x6F,
            0x46,
            0x86,
            0xEE,
            0xFB,
            0x3F,
            0xD4,
            0x1E,
            0x5E,
            0x08,
            0xBF,
            0xDF,
            0x67,
            0xA7,
            0x06,
            0x66,
            0x3C,
            0x5F,
            0x8F,
        )
        /**
         * This is computed once, eagerly, in declaration order after KEYS. Any exception thrown by
         * unpackStrings therefore happens while the companion is being initialised.
         */
        private val encryptedStrings = unpackStrings()
        /**
         * This is the cache filled by decryptString. Its length matches the seven slots of
         * encryptedStrings, so every id must resolve to an index from 0 to 6.
         */
        private val decryptedStrings = arrayOfNulls<String>(7)

        // Splits the packed blobs into length-prefixed chunks and removes the per-blob xor mask.
        private fun unpackStrings(): Array<String?> {
            // count keeps running across both blobs. Together, the blobs must therefore yield at
            // most seven chunks.
            val result = arrayOfNulls<String>(7)
            var count = 0
            val blobs = arrayOf("", "")
            val firstLengths = intArrayOf(' '.code, '#'.code)
            val masks = intArrayOf(95, 53)
            for (part in blobs.indices) {
                val packed = blobs[part]
                var length = firstLengths[part]
                var offset = 0
                // The first chunk's length comes from firstLengths, which are 32 and 35. Each
                // later chunk is read from the blob until offset reaches the blob's length.
                while (true) {
                    val chars = packed.substring(offset, offset + length).toCharArray()
                    var index = 0
                    // The do-while touches chars[0] before it checks the size. Every chunk must
                    // therefore hold at least one char.
                    do {
                        // Each char is xored with the blob's mask combined with a key that repeats
                        // every seven positions.
                        chars[index] = (chars[index].code xor (masks[part] xor KEYS[index % 7])).toChar()
                        index++
                    } while (index < chars.size)
                    result[count++] = String(chars).intern()
                    offset += length
                    if (offset >= packed.length) {
                        break
                    }
                    // After the first chunk, the length of each chunk is stored as the code of the
                    // single char just before it. offset++ skips that prefix char so it is not
                    // decoded.
                    length = packed[offset].code
                    offset++
                }
            }
            return result
        }

        // Lazily decrypts and caches the string selected by id, using a rolling two-byte key.
        private fun decryptString(id: Int, seed: Int, salt: Int): String {
            // xor and `and` are infix functions with equal precedence and are evaluated left to
            // right. This computes ((id xor salt) xor -575) masked to 16 bits.
            val index = id xor salt xor -575 and '\uffff'.code
            if (decryptedStrings[index] == null) {
                val chars = encryptedStrings[index]!!.toCharArray()
                // The first encoded char, not the id, selects the offset, so strings with the same
                // seed can start from different keys.
                val offset = ENCODED_TABLE[chars[0].code and 255]
                // The subtraction happens before `and 255`, which wraps the result back into one
                // byte. For example, 0x10 minus an offset of 0x20 gives -16, which becomes 240.
                // oddKey uses the second byte of seed xor salt in the same way.
                var evenKey = (seed xor salt and 255) - offset and 255
                var oddKey = ((seed xor salt) ushr 8 and 255) - offset and 255
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        val decoded = chars[position].code
                        // The next key depends on the char just decoded, so chars must be
                        // processed in order from the start. The shift-or is an 8-bit rotate left
                        // by 5 once masked. For example, key 0x01 rotates to 0x20, and xor with
                        // decoded 0x41 gives 0x61.
                        evenKey = (decoded xor (evenKey shl 5 or (evenKey ushr 3))) and 255
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        val decoded = chars[position].code
                        oddKey = (decoded xor (oddKey shl 5 or (oddKey ushr 3))) and 255
                    }
                }
                // The decoded string is interned and stored, so later calls with the same index
                // return the cached value without decoding again.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
