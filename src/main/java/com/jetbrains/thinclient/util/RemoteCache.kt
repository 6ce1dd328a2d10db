/*
 * Exposes a remote managed cache through the ManagedCache interface, with byte-array keys and
 * values. Building an instance starts a coroutine that creates the remote cache and returns its
 * current entries as a Flow. Each put, get and remove first waits for that coroutine to finish, so
 * remote calls are made only after the creation step has ended. The companion object fills a table
 * of string constants when the class loads, decodes each one the first time it is used, and keeps
 * the result.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

/**
 * serDeVersion goes only into the build parameters of the creation call, and the given scope owns
 * the creation coroutine.
 */
class RemoteCache(cacheName: String, serDeVersion: Int, coroutineScope: CoroutineScope, project: Project): ManagedCache<ByteArray, ByteArray> {
    /**
     * The id joins cacheName, a suffix from the companion's string table, and the project's id.
     */
    private val cacheId: CacheId = CacheId(cacheName + decodeString(-225833610 - 10485, 225833610 + 17560, 43967354356258L.toInt()), project.projectId())
    /**
     * async starts at once by default, so creation begins in the constructor; any failure is
     * stored in the Deferred.
     */
    private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> = coroutineScope.async {
        RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
    }
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
        // await suspends until creation ends, then returns the Flow or rethrows the creation
        // failure.
        return remoteContentDeferred.await()
    }

    private suspend fun ensureReadyForWork() {
        // Unlike await, join does not rethrow a creation failure, so the operations go on to the
        // remote calls even if creation failed.
        remoteContentDeferred.join()
    }

    override suspend fun put(key: ByteArray, value: ByteArray) {
        ensureReadyForWork()
        return RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
    }

    override suspend fun get(key: ByteArray): ByteArray? {
        ensureReadyForWork()
        return RemoteManagedCacheApi.getInstance().get(cacheId, key)
    }

    override suspend fun remove(key: ByteArray) {
        ensureReadyForWork()
        // A removal is sent as a put with a null value.
        return RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
    }

    companion object {
        /**
         * There are seven keys, cycled by character position modulo 7 and combined with each
         * pass's mask.
         */
        private val STRING_KEYS = intArrayOf(120, 41, 96, 111, 48, 21, 58)

        /**
         * The table has 256 entries, so any low byte of a first character gives a valid seed.
         */
        private val DECODE_SEEDS = intArrayOf(
            196, 236, 17, 20, 67, 103, 36, 182, 132, 170, 116, 29, 247, 57, 66, 112,
            81, 3, 58, 90, 169, 115, 78, 254, 146, 122, 37, 123, 52, 86, 30, 227,
            96, 156, 207, 149, 2, 198, 180, 124, 39, 141, 150, 138, 253, 102, 219, 68,
            23, 41, 134, 26, 145, 217, 175, 129, 193, 199, 51, 65, 22, 80, 189, 63,
            135, 97, 222, 32, 153, 155, 158, 237, 147, 33, 117, 12, 246, 212, 35, 109,
            131, 183, 177, 133, 8, 161, 85, 62, 185, 187, 47, 128, 53, 164, 228, 43,
            251, 38, 234, 209, 139, 31, 88, 245, 101, 87, 40, 249, 1, 242, 220, 223,
            119, 167, 179, 44, 74, 111, 114, 15, 166, 215, 118, 14, 202, 76, 173, 200,
            89, 13, 75, 9, 148, 45, 21, 178, 104, 6, 188, 121, 108, 54, 165, 24,
            18, 59, 230, 127, 82, 221, 55, 19, 214, 10, 162, 232, 50, 238, 107, 137,
            211, 252, 243, 98, 231, 160, 95, 195, 224, 142, 143, 100, 4, 71, 255, 239,
            201, 210, 235, 42, 130, 154, 48, 203, 49, 16, 69, 61, 64, 84, 216, 60,
            73, 174, 163, 213, 56, 229, 125, 208, 225, 226, 126, 70, 233, 186, 140, 28,
            184, 171, 144, 240, 113, 181, 11, 93, 34, 172, 106, 7, 136, 105, 218, 0,
            25, 159, 152, 46, 157, 190, 250, 206, 110, 248, 92, 194, 120, 192, 168, 176,
            204, 79, 5, 244, 94, 83, 151, 91, 197, 72, 27, 191, 241, 77, 205, 99
        )

        /**
         * Both arrays use the same slot numbers: encodedStrings is filled at class load and
         * decodedStrings on first use.
         */
        private val encodedStrings: Array<String?> = arrayOfNulls(6)
        private val decodedStrings: Array<String?> = arrayOfNulls(6)

        init {
            var count = 0
            count = unpackStrings("", 9, 10, count)
            // The second pass starts at the slot count the first pass returned, so its strings
            // come after the first pass's.
            unpackStrings("", 47, 22, count)
        }

        // Splits a packed blob into length-prefixed chunks and unmasks each chunk
        private fun unpackStrings(packed: String, firstLength: Int, mask: Int, start: Int): Int {
            var count = start
            var position = 0
            // Only the first chunk's length is given. Each later length is the code of the
            // character just before that chunk.
            var length = firstLength
            while (true) {
                val chars = packed.substring(position, position + length).toCharArray()
                for (j in chars.indices) {
                    chars[j] = (chars[j].code xor (mask xor STRING_KEYS[j % 7])).toChar()
                }
                encodedStrings[count++] = String(chars).intern()
                position += length
                // The loop stops once the position reaches the end of the input, and the returned
                // count is the next free slot.
                if (position >= packed.length) {
                    return count
                }
                length = packed[position].code
                position++
            }
        }

        // Lazily decodes an obfuscated string constant and caches the result
        private fun decodeString(id: Int, keyBits: Int, salt: Int): String {
            // Only the low 16 bits of the three combined arguments are used as the slot index.
            val index = (id xor salt xor 0x26a0) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                val seed = DECODE_SEEDS[chars[0].code and 0xff]
                val mixed = keyBits xor salt
                // Even positions start from the low byte of mixed and odd positions from its
                // second byte, each minus the seed and wrapped into 0..255. For example, a low
                // byte of 10 and a seed of 20 give -10 + 256 = 246.
                var evenKey = (mixed and 0xff) - seed
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - seed
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (j in chars.indices) {
                    if (j % 2 == 0) {
                        chars[j] = (chars[j].code xor evenKey).toChar()
                        // The key is rotated right by 3 within one byte and XORed with the
                        // character just decoded, so each character depends on the earlier
                        // characters of the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
                    } else {
                        chars[j] = (chars[j].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
                    }
                }
                // The decoded string is stored, so later calls with the same index skip decoding.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}
