// Plain stand-in for the host platform's tree UI helper: leaves speed search to Swing's own type-ahead in JTree.
package com.intellij.ui

import javax.swing.JTree

class TreeUIHelper {
  fun installTreeSpeedSearch(tree: JTree) {}

  companion object {
    private val instance = TreeUIHelper()

    fun getInstance(): TreeUIHelper = instance
  }
}
