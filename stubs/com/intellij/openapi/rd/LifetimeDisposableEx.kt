// Plain stand-in for the host platform's lifetime-to-disposable bridge: a disposable that is disposed when the lifetime terminates.
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.Lifetime

fun Lifetime.createNestedDisposable(): Disposable {
  val disposable = Disposable { }
  onTermination { Disposer.dispose(disposable) }
  return disposable
}
