// Plain stand-in for the host platform's icon set: Swing look-and-feel icons, or small icons drawn in code, in place of the platform's image files.
package com.intellij.icons

import java.awt.Color
import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.swing.UIManager

object AllIcons {
  object General {
    val ContextHelp: Icon = UIManager.getIcon("OptionPane.questionIcon")

    @JvmField
    val ArrowDown: Icon = ShapeIcon(16) { g ->
      g.fillPolygon(intArrayOf(4, 12, 8), intArrayOf(6, 6, 11), 3)
    }
  }

  object Debugger {
    /**
     * Paints nothing here, unlike the platform's console icon, which shows an image; only its
     * 16-pixel size is kept.
     */
    @JvmField
    val Console: Icon = ShapeIcon(16) { }
  }

  object Toolwindows {
    val ToolWindowProject: Icon = ShapeIcon(16) { }
  }

  object Plugins {
    @JvmField
    val PluginLogo: Icon = ShapeIcon(40) { g ->
      g.drawRoundRect(4, 4, 31, 31, 8, 8)
      g.fillRect(14, 14, 12, 12)
    }

    @JvmField
    val Disabled: Icon = ShapeIcon(16) { g ->
      g.drawOval(2, 2, 11, 11)
      g.drawLine(4, 11, 11, 4)
    }
  }

  private class ShapeIcon(private val size: Int, private val shape: (Graphics) -> Unit) : Icon {
    override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
      val g2 = g.create(x, y, size, size)
      g2.color = c?.foreground ?: Color.GRAY
      shape(g2)
      g2.dispose()
    }

    override fun getIconWidth() = size
    override fun getIconHeight() = size
  }
}
