// Plain stand-in for the host platform's UI DSL row: lays its cells out from left to right in one Swing panel.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import java.util.Vector
import javax.swing.Icon
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import javax.swing.UIManager

class Row internal constructor(
  private val panel: Panel,
  private val rowPanel: JPanel,
  private val parent: JPanel,
  private val constraints: GridBagConstraints,
) {
  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  /**
   * This only recolors a plain label, while the platform's comment also uses a smaller font and
   * renders HTML.
   */
  fun comment(text: String): Cell<JLabel> =
    cell(JLabel(text).apply { foreground = UIManager.getColor("Label.disabledForeground") })

  fun radioButton(text: String, value: Any?): Cell<JRadioButton> {
    val button = JRadioButton(text)
    panel.buttonsGroup?.add(button, value)
    return cell(button)
  }

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  fun textFieldWithBrowseButton(browseDialogTitle: String): Cell<TextFieldWithBrowseButton> =
    cell(TextFieldWithBrowseButton(browseDialogTitle))

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> = cell(JComboBox(Vector(items)))

  /**
   * A borderless button stands in for the platform's link component, so it gets no link color,
   * underline or hand cursor.
   */
  fun link(text: String, action: (ActionEvent) -> Unit): Cell<JButton> =
    cell(JButton(text).apply {
      isBorderPainted = false
      isContentAreaFilled = false
      addActionListener(action)
    })

  fun topGap(gap: TopGap): Row {
    constraints.insets.top += gap.size
    (parent.layout as GridBagLayout).setConstraints(rowPanel, constraints)
    return this
  }

  // A cell filling its row makes the row itself take the full width of the panel.
  internal fun fillWidth() {
    constraints.fill = GridBagConstraints.HORIZONTAL
    (parent.layout as GridBagLayout).setConstraints(rowPanel, constraints)
  }

  private fun <T : JComponent> cell(component: T): Cell<T> {
    val cellConstraints = GridBagConstraints().apply {
      gridx = rowPanel.componentCount
      gridy = 0
      anchor = GridBagConstraints.WEST
      insets = Insets(0, 0, 0, DEFAULT_GAP)
    }
    rowPanel.add(component, cellConstraints)
    return Cell(component, this, rowPanel, cellConstraints, panel.dialogPanel)
  }

  private companion object {
    const val DEFAULT_GAP = 16
  }
}
