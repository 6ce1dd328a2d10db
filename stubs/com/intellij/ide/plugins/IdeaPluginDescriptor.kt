// Plain stand-in for the host platform's plugin descriptor: the plugin whose modules are inspected.
package com.intellij.ide.plugins

interface IdeaPluginDescriptor
