// Plain stand-in for the host platform's common shortcuts: the Escape and Enter key shortcut sets.
package com.intellij.openapi.actionSystem

import java.awt.event.KeyEvent
import javax.swing.KeyStroke

object CommonShortcuts {
  val ESCAPE: ShortcutSet = ShortcutSet(listOf(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0)))
  val ENTER: ShortcutSet = ShortcutSet(listOf(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)))
}
