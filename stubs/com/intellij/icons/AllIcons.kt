// Plain stand-in for the host platform's icon catalogue: blank icons of the standard size in place of the IDE's images.
package com.intellij.icons

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon

object AllIcons {
  object Toolwindows {
    val ToolWindowProject: Icon = object : Icon {
      override fun paintIcon(c: Component?, g: Graphics?, x: Int, y: Int) {}
      override fun getIconWidth(): Int = 16
      override fun getIconHeight(): Int = 16
    }
  }
}
