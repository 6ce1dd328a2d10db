// Plain stand-in for the host platform's Disposable: something that releases its resources when disposed.
package com.intellij.openapi

interface Disposable {
  fun dispose()
}
