/*
 * Listens to the host's draw operations for as long as the lifetime lives. Each operation is drawn
 * on an ARGB buffer the size of the panel, then the listeners are told, then the panel is
 * repainted. draw copies the buffer onto the panel's graphics at the origin. When the lifetime
 * ends the buffer is dropped, and from then on draw paints nothing.
 */
package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import com.jetbrains.rd.ide.model.LxDrawTextCommand
import com.jetbrains.rd.ide.model.LxGraphics
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

/**
 * Applies the host's draw operations on a buffer of the panel's size and paints that buffer onto the panel
 */
class LuxRenderer(lifetime: Lifetime, private val panel: JComponent, graphics: LxGraphics) {
  val listeners: MutableList<LuxRendererListener> = CopyOnWriteArrayList()

  private var buffer: BufferedImage? = null

  val bitmapSizeInBytes: Long
    get() = buffer?.let { it.width.toLong() * it.height * 4 } ?: 0L

  init {
    graphics.drawOperations.advise(lifetime) { applyOperation(it) }
    lifetime.onTermination { buffer = null }
  }

  fun updateRenderer() {
    ensureBuffer()
    panel.repaint()
  }

  fun draw(g: Graphics2D) {
    val image = buffer ?: return
    g.drawImage(image, 0, 0, null)
  }

  private fun applyOperation(operation: LxDrawOperation) {
    // An operation that arrives while the panel has no size and no buffer yet is dropped, and no
    // listener hears of it.
    val image = ensureBuffer() ?: return
    val g = image.createGraphics()
    try {
      val command = operation.command
      // Only text commands are drawn. Other commands still reach the listeners and still trigger a
      // repaint.
      if (command is LxDrawTextCommand) {
        g.drawString(command.text, command.x, command.y)
      }
    }
    finally {
      // Disposing in finally releases the graphics even if drawString throws.
      g.dispose()
    }
    for (listener in listeners) {
      listener.afterDrawOperationAppliedOnBuffer(operation)
    }
    panel.repaint()
  }

  // Re-creates the buffer when the panel's size changed, keeping what was drawn so far
  private fun ensureBuffer(): BufferedImage? {
    val old = buffer
    // With a zero or negative size the old buffer stays, or null if there is none, so nothing is
    // drawn or painted.
    if (panel.width <= 0 || panel.height <= 0) return old
    if (old != null && old.width == panel.width && old.height == panel.height) return old
    val image = BufferedImage(panel.width, panel.height, BufferedImage.TYPE_INT_ARGB)
    if (old != null) {
      val g = image.createGraphics()
      // The old image is copied at the top-left. When the panel shrinks its right and bottom edges
      // are cut off, and when it grows the new area starts transparent.
      g.drawImage(old, 0, 0, null)
      g.dispose()
    }
    buffer = image
    return image
  }
}
