// Plain stand-in for the host platform's dialog builder: collects the title, center panel and OK/Cancel actions of a dialog.
package com.intellij.openapi.ui

import javax.swing.JComponent

open class DialogBuilder {
  private var centerPanel: JComponent? = null
  private var title: String? = null
  private val actions = mutableListOf<CustomizableAction>()

  fun setCenterPanel(panel: JComponent) {
    centerPanel = panel
  }

  fun setTitle(title: String) {
    this.title = title
  }

  fun addOkAction(): CustomizableAction = CustomizableAction().also { actions.add(it) }

  fun addCancelAction(): CustomizableAction = CustomizableAction().also { actions.add(it) }

  class CustomizableAction {
    private var text: String? = null

    fun setText(text: String) {
      this.text = text
    }
  }
}
