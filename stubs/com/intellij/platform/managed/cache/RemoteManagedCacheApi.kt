// Plain stand-in for the host platform's remote managed cache API: with no backend behind it, keeps the caches in memory, dropping a cache's entries when its version changes.
package com.intellij.platform.managed.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap

class RemoteManagedCacheApi {
  private class Cache(val version: Int) {
    val entries = ConcurrentHashMap<ByteBuffer, ByteArray>()
  }

  private val caches = ConcurrentHashMap<CacheId, Cache>()

  suspend fun createCacheAndProvideEntries(cacheId: CacheId, params: RemoteManagedCacheBuildParams): Flow<Pair<ByteArray, ByteArray>> {
    val cache = caches.compute(cacheId) { _, existing ->
      if (existing != null && existing.version == params.serDeVersion) existing else Cache(params.serDeVersion)
    }!!
    return cache.entries.map { (key, value) -> key.array() to value }.asFlow()
  }

  suspend fun put(cacheId: CacheId, key: ByteArray, value: ByteArray?) {
    val entries = caches.getValue(cacheId).entries
    if (value == null) {
      entries.remove(ByteBuffer.wrap(key))
    } else {
      entries[ByteBuffer.wrap(key.copyOf())] = value
    }
  }

  suspend fun get(cacheId: CacheId, key: ByteArray): ByteArray? = caches.getValue(cacheId).entries[ByteBuffer.wrap(key)]

  companion object {
    private val instance = RemoteManagedCacheApi()

    @JvmStatic
    fun getInstance(): RemoteManagedCacheApi = instance
  }
}
