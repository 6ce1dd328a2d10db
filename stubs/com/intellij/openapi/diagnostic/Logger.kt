// Plain stand-in for the host platform's Logger: prints messages of its category to stderr, debug ones only while debug is enabled.
package com.intellij.openapi.diagnostic

class Logger(private val category: String) {
  var isDebugEnabled: Boolean = false

  fun info(message: String) {
    System.err.println("INFO - $category - $message")
  }

  fun debug(message: String) {
    if (isDebugEnabled) System.err.println("DEBUG - $category - $message")
  }

  companion object {
    @JvmStatic
    fun getInstance(cl: Class<*>): Logger = Logger("#" + cl.name)
  }
}
