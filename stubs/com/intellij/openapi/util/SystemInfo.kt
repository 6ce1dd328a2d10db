// Plain stand-in for the host platform's SystemInfo: facts about the running operating system.
package com.intellij.openapi.util

object SystemInfo {
  @JvmField
  val isWindows: Boolean = System.getProperty("os.name").startsWith("Windows")
}
