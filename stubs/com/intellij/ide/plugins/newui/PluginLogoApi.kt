// Plain stand-in for the host platform's PluginLogoApi: no logo files are read here, so a plugin's logo is blank space of the asked size.
package com.intellij.ide.plugins.newui

import com.intellij.ide.plugins.IdeaPluginDescriptor
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object PluginLogoApi {
  @JvmStatic
  fun getIcon(descriptor: IdeaPluginDescriptor, width: Int, height: Int, context: Any?): Icon = object : Icon {
    override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
    override fun getIconWidth() = width
    override fun getIconHeight() = height
  }
}
