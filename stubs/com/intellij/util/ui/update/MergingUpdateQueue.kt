// Plain stand-in for the host platform's MergingUpdateQueue: collects updates, drops the ones merged away and runs the rest on the EDT after the merging time span.
package com.intellij.util.ui.update

import javax.swing.JComponent
import javax.swing.Timer

class MergingUpdateQueue(
  name: String,
  mergingTimeSpan: Int,
  private val isActive: Boolean,
  modalityStateComponent: JComponent?,
) {
  private val pending = ArrayList<Update>()
  private val timer = Timer(mergingTimeSpan) { flush() }.apply { isRepeats = false }

  fun setMergingTimeSpan(timeSpan: Int) {
    timer.initialDelay = timeSpan
  }

  fun queue(update: Update) {
    synchronized(pending) {
      pending.removeAll { it.identity == update.identity || update.canEat(it) }
      pending.add(update)
    }
    if (isActive) timer.restart()
  }

  private fun flush() {
    val updates = synchronized(pending) { pending.toList().also { pending.clear() } }
    for (update in updates) {
      update.run()
    }
  }

  companion object {
    @JvmField
    val ANY_COMPONENT: JComponent = object : JComponent() {}
  }
}
