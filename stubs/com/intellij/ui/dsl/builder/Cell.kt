// Plain stand-in for the host platform's UI DSL cell: one component of a row with its gap, alignment, listeners and checks.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent

class Cell<T : JComponent> internal constructor(
  val component: T,
  private val row: Row,
  private val rowPanel: JPanel,
  private val constraints: GridBagConstraints,
  internal val dialogPanel: DialogPanel,
) {
  fun gap(rightGap: RightGap): Cell<T> {
    constraints.insets.right = rightGap.size
    (rowPanel.layout as GridBagLayout).setConstraints(component, constraints)
    return this
  }

  fun align(horizontal: AlignX): Cell<T> {
    constraints.weightx = 1.0
    constraints.fill = GridBagConstraints.HORIZONTAL
    (rowPanel.layout as GridBagLayout).setConstraints(component, constraints)
    row.fillWidth()
    return this
  }

  fun applyToComponent(task: T.() -> Unit): Cell<T> {
    component.task()
    return this
  }

  /**
   * Only text components and path fields are handled here, and any other component fails the cast
   * with a ClassCastException, unlike the platform's cells, which accept other component kinds
   * too.
   */
  fun onChanged(listener: (T) -> Unit): Cell<T> {
    val textComponent = when (val c = component) {
      is TextFieldWithBrowseButton -> c.textField
      else -> c as JTextComponent
    }
    textComponent.document.addDocumentListener(object : DocumentListener {
      override fun insertUpdate(e: DocumentEvent) = listener(component)

      override fun removeUpdate(e: DocumentEvent) = listener(component)

      override fun changedUpdate(e: DocumentEvent) = listener(component)
    })
    return this
  }

  /**
   * The callback gets only the component, whereas the platform's validationOnApply also runs it
   * with a ValidationInfoBuilder receiver.
   */
  fun validationOnApply(callback: (T) -> ValidationInfo?): Cell<T> {
    dialogPanel.validationsOnApply.add { callback(component) }
    return this
  }
}
