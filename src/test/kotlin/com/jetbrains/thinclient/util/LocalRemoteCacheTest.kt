package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.jetbrains.thinclient.util.managedCache.InMemoryPersistentManagedCache
import java.io.DataInput
import java.io.DataOutput
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

class LocalRemoteCacheTest {
  /**
   * Turns strings into the bytes the remote cache stores and back, as UTF data; the same
   * externalizer serves for keys and for values.
   */
  private val strings = object : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(`in`: DataInput): String = `in`.readUTF()
  }

  @Test
  fun `values written through one cache are served to a fresh local cache from the remote one`() = runBlocking {
    // A scope of the test's own, cancelled in finally, so background work of both caches ends with
    // the test even when an assertion fails.
    val scope = CoroutineScope(Dispatchers.Default + Job())
    try {
      val remote = InMemoryPersistentManagedCache<ByteArray, ByteArray>(scope)
      val first = LocalRemoteCache(InMemoryPersistentManagedCache<String, String>(scope), remote, strings, strings, scope)
      first.put("key", "value")
      // One put should give exactly one entry in the remote cache.
      assertEquals(1, remote.entries().toList().size)

      val freshLocal = InMemoryPersistentManagedCache<String, String>(scope)
      val second = LocalRemoteCache(freshLocal, remote, strings, strings, scope)
      // The fresh local cache is filled in the background: this polls up to 50 times, 20 ms apart,
      // so about one second at most, and stops waiting as soon as the key is there.
      repeat(50) { if (freshLocal.get("key") == null) delay(20) }
      // Fails if the value did not arrive in time or came back changed.
      assertEquals(listOf("key" to "value"), second.entries().toList())
    } finally {
      scope.cancel()
    }
  }
}
