// Plain stand-in for the host platform's Kotlin logger helpers: a debug call that builds its message only when debug is enabled.
package com.intellij.openapi.diagnostic

inline fun Logger.debug(lazyMessage: () -> String) {
  if (isDebugEnabled) debug(lazyMessage())
}
