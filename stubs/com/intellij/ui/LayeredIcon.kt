// Plain stand-in for the host platform's LayeredIcon: icons painted over each other, each placed by a SwingConstants position.
package com.intellij.ui

import java.awt.Component
import java.awt.Graphics
import javax.swing.Icon
import javax.swing.SwingConstants

class LayeredIcon(layerCount: Int) : Icon {
  private val icons = arrayOfNulls<Icon>(layerCount)
  private val positions = IntArray(layerCount)

  fun setIcon(icon: Icon?, layer: Int, position: Int) {
    icons[layer] = icon
    positions[layer] = position
  }

  override fun getIconWidth(): Int = icons.maxOf { it?.iconWidth ?: 0 }

  override fun getIconHeight(): Int = icons.maxOf { it?.iconHeight ?: 0 }

  override fun paintIcon(c: Component?, g: Graphics, x: Int, y: Int) {
    val width = iconWidth
    val height = iconHeight
    for (i in icons.indices) {
      val icon = icons[i] ?: continue
      val dx = when (positions[i]) {
        SwingConstants.WEST, SwingConstants.NORTH_WEST, SwingConstants.SOUTH_WEST -> 0
        SwingConstants.EAST, SwingConstants.NORTH_EAST, SwingConstants.SOUTH_EAST -> width - icon.iconWidth
        else -> (width - icon.iconWidth) / 2
      }
      val dy = when (positions[i]) {
        SwingConstants.NORTH, SwingConstants.NORTH_WEST, SwingConstants.NORTH_EAST -> 0
        SwingConstants.SOUTH, SwingConstants.SOUTH_WEST, SwingConstants.SOUTH_EAST -> height - icon.iconHeight
        else -> (height - icon.iconHeight) / 2
      }
      icon.paintIcon(c, g, x + dx, y + dy)
    }
  }
}
