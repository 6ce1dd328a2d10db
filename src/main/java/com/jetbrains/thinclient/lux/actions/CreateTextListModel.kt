/*
 * Builds a list model from the trimmed, non-empty strings of text draw commands that the panel
 * applies to its buffer. The listener is registered under a new lifetime, and the callback of the
 * forced host repaint terminates that lifetime.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import javax.swing.AbstractListModel

/**
 * Collects the non-empty text drawn on a component's panel until the forced host repaint completes
 */
class CreateTextListModel(it: LuxFrontendComponentHolder) : AbstractListModel<String>() {
  private val allText = mutableListOf<String>()

  init {
    val listener = object : LuxRendererListener {
      override fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {
        // Commands other than text drawing are skipped.
        val command = operation.command as? LxDrawTextCommand ?: return
        val text = command.text.trim()
        if (text.isEmpty().not()) {
          allText += text
          // Notifies list views of one appended row at the new last index, e.g. the third string
          // gives the interval 2..2.
          fireIntervalAdded(this, allText.size - 1, allText.size - 1)
        }
      }
    }
    val definition = LifetimeDefinition()
    it.panel.addRendererListener(definition, listener)
    it.panel.forceHostToRepaint {
      // Ends the listener's registration lifetime once the repaint completes.
      definition.terminate()
    }
  }

  override fun getSize(): Int {
    return allText.size
  }

  override fun getElementAt(index: Int): String {
    return allText[index]
  }
}
