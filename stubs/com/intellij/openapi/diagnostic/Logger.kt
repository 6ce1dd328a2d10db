// Plain stand-in for the host platform's logger: prints debug messages of its category to stderr when debug is enabled.
package com.intellij.openapi.diagnostic

class Logger(private val category: String) {
  var isDebugEnabled: Boolean = false

  fun debug(message: String) {
    if (isDebugEnabled) {
      System.err.println("DEBUG [$category] $message")
    }
  }
}
