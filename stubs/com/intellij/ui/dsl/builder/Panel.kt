// Plain stand-in for the host platform's UI DSL panel: stacks its rows and nested panels vertically in a Swing container.
package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import javax.swing.JComponent
import javax.swing.JPanel

class Panel internal constructor(
  internal val dialogPanel: DialogPanel,
  private val container: JPanel,
  private val spacing: IntelliJSpacingConfiguration,
  internal val buttonsGroup: ButtonsGroup?,
) {
  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val rowPanel = JPanel(GridBagLayout())
    val row = Row(this, rowPanel, container, add(rowPanel, false))
    // Each row has its own layout, so row labels here do not line up in one column across rows as
    // they do in the platform's panels.
    if (label != null) row.label(label)
    row.init()
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val panelContainer = JPanel(GridBagLayout())
    add(panelContainer, true)
    return Panel(dialogPanel, panelContainer, spacing, buttonsGroup).apply(init)
  }

  fun customizeSpacingConfiguration(spacingConfiguration: IntelliJSpacingConfiguration, init: Panel.() -> Unit) {
    Panel(dialogPanel, container, spacingConfiguration, buttonsGroup).init()
  }

  fun buttonsGroup(title: String, init: Panel.() -> Unit): ButtonsGroup {
    val group = ButtonsGroup(dialogPanel)
    val groupContainer = JPanel(GridBagLayout())
    add(groupContainer, true)
    val groupPanel = Panel(dialogPanel, groupContainer, spacing, group)
    if (title.isNotEmpty()) groupPanel.row(title) {}
    groupPanel.init()
    return group
  }

  private fun add(component: JComponent, fill: Boolean): GridBagConstraints {
    val constraints = GridBagConstraints().apply {
      gridx = 0
      gridy = container.componentCount
      weightx = 1.0
      anchor = GridBagConstraints.WEST
      if (fill) this.fill = GridBagConstraints.HORIZONTAL
      insets = Insets(if (gridy == 0) 0 else spacing.verticalComponentGap, 0, 0, 0)
    }
    container.add(component, constraints)
    return constraints
  }
}
