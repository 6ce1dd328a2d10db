// Plain stand-in for the host platform's Logger: prints debug messages to stderr when debug logging is on.
package com.intellij.openapi.diagnostic

class Logger(private val category: String) {
  var isDebugEnabled: Boolean = false

  fun debug(message: String, t: Throwable?) {
    if (!isDebugEnabled) return
    System.err.println("DEBUG - $category - $message")
    t?.printStackTrace()
  }

  companion object {
    @JvmStatic
    fun getInstance(cls: Class<*>): Logger = Logger(cls.name)
  }
}
