// Plain stand-in for the host platform's Disposer: keeps the parent-child tree of disposables and disposes children first.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.IdentityHashMap

object Disposer {
  private val children = IdentityHashMap<Disposable, MutableList<Disposable>>()

  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    synchronized(children) {
      children.getOrPut(parent) { mutableListOf() }.add(child)
    }
  }

  @JvmStatic
  fun dispose(disposable: Disposable) {
    val registered = synchronized(children) { children.remove(disposable) }
    registered?.asReversed()?.forEach { dispose(it) }
    disposable.dispose()
  }
}
