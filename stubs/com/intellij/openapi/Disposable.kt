// Plain stand-in for the host platform's Disposable: something that releases what it holds when disposed.
package com.intellij.openapi

fun interface Disposable {
  fun dispose()
}
