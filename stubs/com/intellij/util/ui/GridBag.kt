// Plain stand-in for the host platform's GridBag: GridBagConstraints that step line by line with default settings.
package com.intellij.util.ui

import java.awt.GridBagConstraints
import java.awt.Insets

class GridBag : GridBagConstraints() {
  private var anchorDefault = CENTER
  private var weightXDefault = 0.0
  private var fillDefault = NONE

  fun setDefaultAnchor(anchor: Int): GridBag {
    anchorDefault = anchor
    return this
  }

  fun setDefaultWeightX(weight: Double): GridBag {
    weightXDefault = weight
    return this
  }

  fun setDefaultFill(fill: Int): GridBag {
    fillDefault = fill
    return this
  }

  // Moves to the first cell of the next line and resets the cell settings to the defaults.
  fun nextLine(): GridBag {
    gridy++
    gridx = 0
    anchor = anchorDefault
    weightx = weightXDefault
    fill = fillDefault
    insets = Insets(0, 0, 0, 0)
    return this
  }

  fun insetTop(top: Int): GridBag {
    insets = Insets(top, insets.left, insets.bottom, insets.right)
    return this
  }

  fun insetBottom(bottom: Int): GridBag {
    insets = Insets(insets.top, insets.left, bottom, insets.right)
    return this
  }
}
