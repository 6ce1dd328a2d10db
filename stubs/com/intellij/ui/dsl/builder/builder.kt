// Plain stand-in for the host platform's UI DSL entry point: builds a DialogPanel from the rows declared in it and loads the bound values.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.GridBagLayout

fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel().apply { layout = GridBagLayout() }
  Panel(dialogPanel, dialogPanel, IntelliJSpacingConfiguration(), null).init()
  dialogPanel.reset()
  return dialogPanel
}
