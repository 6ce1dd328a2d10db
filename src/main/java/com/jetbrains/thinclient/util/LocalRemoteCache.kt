/*
 * Layers a typed local cache over a byte-array remote cache, converting keys and values with the
 * given externalizers. Writes and removals go to both caches, reads try the local cache before
 * decoding the remote value, and entries lists only local ones. At construction a coroutine
 * launched in the given scope back-fills the local cache from the remote one.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class LocalRemoteCache<K, V>(
  private val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope
) : ManagedCache<K, V> {

  init {
    // Copy remote entries that are missing locally into the local cache
    coroutineScope.launch {
      remoteCache.entries().collect { (keyBytes: ByteArray, valueBytes: ByteArray) ->
        val key = keyFromBytes(keyBytes)
        val value = valueFromBytes(valueBytes)

        // Local entries win: a remote value never overwrites a key already present locally.
        if (localCache.get(key) == null) {
          localCache.put(key, value)
        }
      }
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> = localCache.entries()

  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    // The remote cache stores the externalized bytes of both key and value.
    remoteCache.put(key.toBytes(), valueToBytes(value))
  }

  override suspend fun get(key: K): V? {
    // A remote hit is decoded and returned but not copied into the local cache.
    return localCache.get(key) ?: remoteCache.get(key.toBytes())?.let {
      valueFromBytes(it)
    }
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(key.toBytes())
  }

  private fun K.toBytes() = getBytes(this, keySerializer)

  private fun keyFromBytes(bytes: ByteArray): K {
    return keySerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  }

  private fun valueFromBytes(bytes: ByteArray): V {
    return valueSerializer.read(DataInputStream(ByteArrayInputStream(bytes)))
  }

  private fun valueToBytes(value: V) = getBytes(value, valueSerializer)

  /**
   * Writes through a DataOutputStream into an in-memory buffer and returns its bytes.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val stream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(stream), data)
    return stream.toByteArray()
  }
}
