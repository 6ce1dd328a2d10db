// Plain stand-in for the host platform's SelectablePanel: a panel around a list cell that paints a rounded selection behind it.
package com.intellij.ui.popup.list

import java.awt.BorderLayout
import java.awt.Color
import java.awt.Graphics
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JPanel

class SelectablePanel : JPanel(BorderLayout()) {
  var selectionColor: Color? = null
  var selectionArc: Int = 0
  var selectionInsets: Insets = Insets(0, 0, 0, 0)

  override fun paintComponent(g: Graphics) {
    super.paintComponent(g)
    val color = selectionColor ?: return
    g.color = color
    val i = selectionInsets
    g.fillRoundRect(i.left, i.top, width - i.left - i.right, height - i.top - i.bottom, selectionArc, selectionArc)
  }

  companion object {
    @JvmStatic
    fun wrap(component: JComponent): SelectablePanel {
      val panel = SelectablePanel()
      panel.add(component, BorderLayout.CENTER)
      return panel
    }
  }
}
