// Plain stand-in for the host platform's screen reader switch: whether the JVM was told a screen reader is present.
package com.intellij.util.ui.accessibility

object ScreenReader {
  @JvmStatic
  fun isActive(): Boolean = java.lang.Boolean.getBoolean("javax.accessibility.screen_reader_present")
}
