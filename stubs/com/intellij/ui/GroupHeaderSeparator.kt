// Plain stand-in for the host platform's GroupHeaderSeparator: a group caption in a list, under a separator line unless hidden.
package com.intellij.ui

import java.awt.Dimension
import java.awt.Graphics
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.UIManager

class GroupHeaderSeparator(private val labelInsets: Insets) : JComponent() {
  private var caption: String? = null
  private var hideLine = false
  private var captionCentered = true

  init {
    font = UIManager.getFont("Label.font")
    foreground = UIManager.getColor("Label.disabledForeground")
  }

  fun setCaption(caption: String?) {
    this.caption = caption
    revalidate()
    repaint()
  }

  fun setHideLine(hideLine: Boolean) {
    this.hideLine = hideLine
    revalidate()
    repaint()
  }

  fun setCaptionCentered(captionCentered: Boolean) {
    this.captionCentered = captionCentered
    repaint()
  }

  private fun lineHeight(): Int = if (hideLine) 0 else 1

  override fun getPreferredSize(): Dimension {
    val metrics = getFontMetrics(font)
    val text = caption
    val width = labelInsets.left + labelInsets.right + (if (text == null) 0 else metrics.stringWidth(text))
    val height = lineHeight() + (if (text == null) 0 else labelInsets.top + metrics.height + labelInsets.bottom)
    return Dimension(width, height)
  }

  override fun paintComponent(g: Graphics) {
    g.color = foreground
    if (!hideLine) {
      g.drawLine(0, 0, width, 0)
    }
    val text = caption ?: return
    val metrics = g.getFontMetrics(font)
    g.font = font
    val x = if (captionCentered) (width - metrics.stringWidth(text)) / 2 else labelInsets.left
    g.drawString(text, x, lineHeight() + labelInsets.top + metrics.ascent)
  }
}
