// Plain stand-in for the host IDE platform's ManagedCache interface: only the members the thin-client code calls.
package com.intellij.util.io.cache

import kotlinx.coroutines.flow.Flow

interface ManagedCache<K, V> {
  suspend fun entries(): Flow<Pair<K, V>>
  suspend fun put(key: K, value: V)
  suspend fun get(key: K): V?
  suspend fun remove(key: K)
}
