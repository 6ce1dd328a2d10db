// Plain stand-in for the host platform's ApplicationManager: hands out the one Application of this process.
package com.intellij.openapi.application

object ApplicationManager {
  private val application = Application()

  @JvmStatic
  fun getApplication(): Application = application
}
