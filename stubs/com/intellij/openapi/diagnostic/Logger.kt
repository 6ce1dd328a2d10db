// Plain stand-in for the host platform's Logger: prints messages of a category to stderr, trace and debug ones only when those levels are on.
package com.intellij.openapi.diagnostic

class Logger(private val category: String) {
  var isTraceEnabled: Boolean = false

  var isDebugEnabled: Boolean = false

  fun trace(message: String) {
    if (isTraceEnabled) System.err.println("TRACE [$category] $message")
  }

  fun trace(t: Throwable) {
    if (isTraceEnabled) {
      System.err.println("TRACE [$category] $t")
      t.printStackTrace()
    }
  }

  fun info(message: String) {
    System.err.println("INFO [$category] $message")
  }

  fun info(message: String, t: Throwable?) {
    info(message)
    t?.printStackTrace()
  }

  fun debug(message: String) = debug(message, null)

  fun debug(message: String, t: Throwable?) {
    if (!isDebugEnabled) return
    System.err.println("DEBUG [$category] $message")
    t?.printStackTrace()
  }

  companion object {
    @JvmStatic
    fun getInstance(category: String): Logger = Logger(category)

    @JvmStatic
    fun getInstance(cls: Class<*>): Logger = getInstance("#" + cls.name)
  }
}
