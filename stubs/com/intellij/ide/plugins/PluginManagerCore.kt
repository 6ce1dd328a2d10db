// Plain stand-in for the host platform's plugin manager: tells whether the classes run from a build directory rather than a jar.
package com.intellij.ide.plugins

object PluginManagerCore {
  @JvmStatic
  fun isRunningFromSources(): Boolean =
    PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false
}
