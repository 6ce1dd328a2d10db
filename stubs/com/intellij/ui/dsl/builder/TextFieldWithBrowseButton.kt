// Plain stand-in for the host platform's UI DSL path field bindings: loads and stores the field's text through a property.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import kotlin.reflect.KMutableProperty0

fun Cell<TextFieldWithBrowseButton>.bindText(prop: KMutableProperty0<String>): Cell<TextFieldWithBrowseButton> {
  dialogPanel.bind(reset = { component.text = prop.get() }, apply = { prop.set(component.text) })
  return this
}
