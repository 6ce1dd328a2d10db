// Plain stand-in for the host platform's IdeaPluginDescriptor: what is known of an installed plugin.
package com.intellij.ide.plugins

interface IdeaPluginDescriptor {
  fun getProductCode(): String?
}
