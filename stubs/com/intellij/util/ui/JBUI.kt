// Plain stand-in for the host platform's JBUI: the theme sizes of the main toolbar and empty borders.
package com.intellij.util.ui

import com.intellij.ui.JBValue
import java.awt.Insets
import javax.swing.BorderFactory
import javax.swing.border.Border

object JBUI {
  object Borders {
    @JvmStatic
    fun emptyTop(offset: Int): Border = BorderFactory.createEmptyBorder(offset, 0, 0, 0)
  }

  object CurrentTheme {
    object MainToolbar {
      object Dropdown {
        @JvmStatic
        fun borderInsets(): Insets = Insets(3, 8, 3, 8)
      }

      object Button {
        @JvmStatic
        fun hoverArc(): JBValue = JBValue(10f)
      }
    }
  }
}
