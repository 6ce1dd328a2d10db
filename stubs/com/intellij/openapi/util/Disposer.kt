// Plain stand-in for the host platform's Disposer: keeps the parent-child tree of disposables and disposes children before their parent.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable
import java.util.IdentityHashMap

object Disposer {
  private val children = IdentityHashMap<Disposable, MutableList<Disposable>>()

  @JvmStatic
  fun register(parent: Disposable, child: Disposable) {
    children.getOrPut(parent) { ArrayList() } += child
  }

  @JvmStatic
  fun dispose(disposable: Disposable) {
    children.remove(disposable)?.asReversed()?.forEach { dispose(it) }
    children.values.forEach { it.remove(disposable) }
    disposable.dispose()
  }
}
