// Plain stand-in for the host platform's UI DSL toggle button helpers: selects or clears a check box or radio button.
package com.intellij.ui.dsl.builder

import javax.swing.JToggleButton

fun <T : JToggleButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}
