// Plain stand-in for the host platform's AnAction: an action that can be bound to key strokes on a Swing component.
package com.intellij.openapi.actionSystem

import com.intellij.ide.DataManager
import java.awt.event.ActionEvent
import javax.swing.AbstractAction
import javax.swing.JComponent

abstract class AnAction {
  open fun getActionUpdateThread(): ActionUpdateThread = ActionUpdateThread.EDT

  abstract fun actionPerformed(e: AnActionEvent)

  open fun update(e: AnActionEvent) {}

  // Binds the key strokes to this action on the component: the action is updated and, if enabled, performed.
  fun registerCustomShortcutSet(shortcutSet: ShortcutSet, component: JComponent?) {
    if (component == null) return
    component.actionMap.put(this, object : AbstractAction() {
      override fun actionPerformed(event: ActionEvent) {
        val e = AnActionEvent(DataManager.getInstance().getDataContext(component), Presentation(), "keyboard", ActionUiKind.NONE, null)
        update(e)
        if (e.getPresentation().isEnabled()) this@AnAction.actionPerformed(e)
      }
    })
    for (keyStroke in shortcutSet.keyStrokes) {
      component.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, this)
    }
  }
}
