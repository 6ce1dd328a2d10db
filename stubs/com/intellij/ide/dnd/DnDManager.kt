// Plain stand-in for the host platform's drag-and-drop manager: remembers the sources and targets registered per component.
package com.intellij.ide.dnd

import java.util.WeakHashMap
import javax.swing.JComponent

class DnDManager {
  private val sources = WeakHashMap<JComponent, DnDSource>()
  private val targets = WeakHashMap<JComponent, DnDTarget>()

  fun registerSource(source: DnDSource, component: JComponent) {
    sources[component] = source
  }

  fun registerTarget(target: DnDTarget, component: JComponent) {
    targets[component] = target
  }

  companion object {
    private val instance = DnDManager()

    fun getInstance(): DnDManager = instance
  }
}
