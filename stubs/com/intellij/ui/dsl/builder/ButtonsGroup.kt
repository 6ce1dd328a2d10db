// Plain stand-in for the host platform's UI DSL radio button group: selects one button and binds its value to a property.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import javax.swing.ButtonGroup
import javax.swing.JRadioButton

class ButtonsGroup internal constructor(private val dialogPanel: DialogPanel) {
  private val group = ButtonGroup()
  private val values = LinkedHashMap<JRadioButton, Any?>()

  internal fun add(button: JRadioButton, value: Any?) {
    group.add(button)
    values[button] = value
  }

  fun <T> bind(prop: MutableProperty<T>, type: Class<T>): ButtonsGroup {
    dialogPanel.bind(
      reset = { values.entries.find { it.value == prop.get() }?.key?.isSelected = true },
      apply = { values.entries.find { it.key.isSelected }?.let { prop.set(type.cast(it.value)) } },
    )
    return this
  }
}
