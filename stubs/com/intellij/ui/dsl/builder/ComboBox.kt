// Plain stand-in for the host platform's UI DSL combo box bindings: loads and stores the selected item through a property.
package com.intellij.ui.dsl.builder

import javax.swing.JComboBox

fun <T> Cell<JComboBox<T>>.bindItem(prop: MutableProperty<T?>): Cell<JComboBox<T>> {
  dialogPanel.bind(
    reset = { component.selectedItem = prop.get() },
    apply = { prop.set(component.getItemAt(component.selectedIndex)) },
  )
  return this
}
