// Plain stand-in for the host platform's viewable map: each viewer sees every entry under a lifetime that ends when the entry goes.
package com.jetbrains.rd.util.reactive

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Unlike rd's ViewableMap, which is a MutableMap with add, update and remove events, this stub
 * offers only put, remove and view.
 */
class ViewableMap<K : Any, V : Any> {
  private val entries = LinkedHashMap<K, V>()
  private val viewers = CopyOnWriteArrayList<(K, V?) -> Unit>()

  fun put(key: K, value: V) {
    entries[key] = value
    for (viewer in viewers) {
      viewer(key, value)
    }
  }

  fun remove(key: K) {
    if (entries.remove(key) == null) return
    for (viewer in viewers) {
      viewer(key, null)
    }
  }

  fun view(lifetime: Lifetime, handler: (Lifetime, K, V) -> Unit) {
    if (!lifetime.isAlive) return
    val entryLifetimes = HashMap<K, LifetimeDefinition>()
    val viewer: (K, V?) -> Unit = { key, value ->
      entryLifetimes.remove(key)?.terminate()
      if (value != null) {
        val entryLifetime = lifetime.createNested()
        entryLifetimes[key] = entryLifetime
        handler(entryLifetime, key, value)
      }
    }
    viewers.add(viewer)
    lifetime.onTermination { viewers.remove(viewer) }
    for ((key, value) in entries.toList()) {
      viewer(key, value)
    }
  }
}
