// Plain stand-in for the host platform's JBUI: fonts, borders, insets, toolbar sizes and sizes from Swing's look and feel, scaled by sun.java2d.uiScale.
package com.intellij.util.ui

import com.intellij.ui.JBValue
import java.awt.Insets
import java.util.function.Supplier
import javax.swing.UIManager
import javax.swing.border.Border
import javax.swing.border.EmptyBorder
import kotlin.math.roundToInt

object JBUI {
  /**
   * The factor is read once from the sun.java2d.uiScale property, so JBUI.scale never follows a
   * later change; the platform's JBUI.scale uses the IDE's user scale instead.
   */
  private val scaleFactor = System.getProperty("sun.java2d.uiScale")?.toFloatOrNull() ?: 1f

  @JvmStatic
  fun scale(size: Int): Int = (size * scaleFactor).roundToInt()

  @JvmStatic
  fun insets(topBottom: Int, leftRight: Int): JBInsets =
    JBInsets(scale(topBottom), scale(leftRight), scale(topBottom), scale(leftRight))

  object Fonts {
    @JvmStatic
    fun smallFont(): JBFont {
      val font = UIManager.getFont("Label.font")
      return JBFont(font.deriveFont(font.size2D - 2f))
    }
  }

  object Borders {
    @JvmStatic
    fun empty(topBottom: Int, leftRight: Int): Border = empty(insets(topBottom, leftRight))

    @JvmStatic
    fun empty(insets: Insets): Border = EmptyBorder(insets)

    @JvmStatic
    fun emptyRight(right: Int): Border = EmptyBorder(0, 0, 0, scale(right))

    @JvmStatic
    fun emptyTop(offset: Int): Border = EmptyBorder(scale(offset), 0, 0, 0)
  }

  object CurrentTheme {
    object MainToolbar {
      object Dropdown {
        /**
         * Fixed insets, neither scaled nor read from the theme, unlike the platform's.
         */
        @JvmStatic
        fun borderInsets(): Insets = Insets(3, 8, 3, 8)
      }

      object Button {
        @JvmStatic
        fun hoverArc(): JBValue = JBValue(10f)
      }
    }

    object Popup {
      object Selection {
        @JvmField
        val LEFT_RIGHT_INSET: Supplier<Int> = Supplier { UIManager.getInt("Popup.Selection.leftRightInset") }

        @JvmField
        val ARC: Supplier<Int> = Supplier { UIManager.getInt("Popup.Selection.arc") }
      }
    }
  }
}
