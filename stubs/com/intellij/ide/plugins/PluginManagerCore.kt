// Plain stand-in for the host platform's PluginManagerCore: no host loads plugins here, so the plugin list is empty and complete.
package com.intellij.ide.plugins

import java.util.concurrent.CompletableFuture

object PluginManagerCore {
  private val plugins = emptyList<IdeaPluginDescriptor>()

  @JvmStatic
  fun arePluginsInitialized(): Boolean = true

  @JvmStatic
  fun getPlugins(): Array<IdeaPluginDescriptor> = plugins.toTypedArray()

  fun getEnabledPluginRawList(): CompletableFuture<List<IdeaPluginDescriptor>> = CompletableFuture.completedFuture(plugins)
}
