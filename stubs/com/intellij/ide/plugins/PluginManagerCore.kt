// Plain stand-in for the host platform's PluginManagerCore: no host loads plugins here, so the plugin list is empty and complete; tells whether the classes run from a build directory rather than a jar.
package com.intellij.ide.plugins

import java.util.concurrent.CompletableFuture

object PluginManagerCore {
  private val plugins = emptyList<IdeaPluginDescriptor>()

  @JvmStatic
  fun isRunningFromSources(): Boolean =
    PluginManagerCore::class.java.protectionDomain.codeSource?.location?.path?.endsWith(".jar") == false

  @JvmStatic
  fun arePluginsInitialized(): Boolean = true

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = plugins.toTypedArray()

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(plugins)
}
