/*
 * Collects the screen regions of two kinds of controls under a Swing component tree and paints
 * them as translucent overlays on a Graphics2D. Callers pass components one at a time to
 * handleComponent. It adds or subtracts each component's visible bounds, converted into
 * drawComponent coordinates, from two Area accumulators and one outline path. Components with no
 * tracked ancestor fall back to a walk over tree, table and list cell renderers. paint must run
 * after every component has been handled, because it fills only what the accumulators hold at that
 * moment. Registry keys and a client property name are looked up through a companion that decodes
 * stored strings and caches them per slot.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.SwingUtilities

/**
 * One instance collects shapes for a single painting pass, and all of its shapes are in
 * drawComponent's coordinate space.
 */
private class AreaPainter(
  val drawComponent: Component,
  val g: Graphics2D) {
  /**
   * Union of be control regions, with holes where lux controls or plain components sit inside
   * them.
   */
  private val beControlShape = Area()
  private val luxControlShape = Area()
  /**
   * Outlines of lux controls nested in a be control; paint strokes them instead of filling them.
   */
  private val beControlLine = GeneralPath()

  /**
   * Tracks all the components in the parents list,
   * looking for lux and be controls there to intersect or append to our shapes
   *
   * @param component to handle
   * @param parents the component and its parents; the first element is skipped
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // parents starts with the component itself, so skip(1) makes this the nearest tracked ancestor
    // of either kind, or nothing when there is none.
    val parentControl = parents.skip(1).find { isLuxControl(it) || isBeControl(it) }

    val isBeControl = isBeControl(component)
    val isLuxControl = isLuxControl(component)

    val isBeParentControl = isBeControl(parentControl)
    val isLuxParentControl = isLuxControl(parentControl)

    // An ancestor of the same kind already added an area covering this component, so adding it
    // again would change nothing.
    if (isBeControl && isBeParentControl || isLuxControl && isLuxParentControl) {
      // be control can have many children controls, skip them if the parent is highlighted already
      return
    }

    when {
      // A be control inside a lux panel is added to the be area and cut out of the lux area, so
      // the two fills do not overlap there.
      isBeControl -> {
        val bounds = visibleBounds(component, drawComponent)
        beControlShape.add(Area(bounds))

        if (isLuxParentControl) {
          luxControlShape.subtract(Area(bounds))
        }
      }

      isLuxControl -> {
        val bounds = visibleBounds(component, drawComponent)
        luxControlShape.add(Area(bounds))

        if (isBeParentControl) {
          // A lux control inside a be control gets an outline and leaves a hole in the be area.
          beControlLine.append(bounds, false)
          beControlShape.subtract(Area(bounds))
        }
      }

      // A plain component inside a lux control is removed from both areas.
      isLuxParentControl -> {
        val bounds = visibleBounds(component, drawComponent)
        luxControlShape.subtract(Area(bounds))
        beControlShape.subtract(Area(bounds))
      }

      // Only components with no tracked ancestor reach the renderer walk; plain components inside
      // a be control stay covered by its area.
      !isBeParentControl -> {
        handleRenderersIfNeeded(component)
      }
    }
  }

  fun handleRenderersIfNeeded(
    component: JComponent
  ) {
    // When this boolean registry flag is false, each loop below stops after its first row, and
    // handleRenderer takes its coarse path, which marks the whole component at once.
    val oldRegistryValueRenderersWalking =
      Registry.get(decodeString(398977080 - 60085, -398846010 - 59087, 39835422763054L.toInt())).asBoolean()

    if (component is JTree) {
      for (row in 0 until component.getRowCount()) {
        val path = component.getPathForRow(row)
        val data = path.getLastPathComponent()
        val renderer = component.getCellRenderer()
          .getTreeCellRendererComponent(component, data, false, false, true, row, false)
        // The shared renderer is stamped per row, so its bounds are set to the row's rectangle
        // before handleRenderer reads them.
        renderer.bounds = component.getRowBounds(row)

        handleRenderer(component, renderer, data, oldRegistryValueRenderersWalking)

        if (!oldRegistryValueRenderersWalking) return
      }
    }
    else if (component is JTable) {
      // All cells of a row are handled before the early-stop check, so with the flag off only row
      // 0 is visited.
      for (row in 0 until component.rowCount) {
        for (column in 0 until component.columnCount) {
          val data = component.getValueAt(row, column)
          val cellRenderer = component.getCellRenderer(row, column)
          val cellEditor = cellRenderer
            .getTableCellRendererComponent(component, data, false, false, row, column)

          // false leaves intercell spacing out of the cell rectangle.
          cellEditor.bounds = component.getCellRect(row, column, false)

          handleRenderer(component, cellEditor, data, oldRegistryValueRenderersWalking)
        }

        if (!oldRegistryValueRenderersWalking) return
      }
    }
    else if (component is JList<*>) {
      // An unchecked cast lets the renderer accept model elements typed as Any?.
      val list = component as JList<Any?>
      for (i in 0 until list.model.size) {
        val data = list.model.getElementAt(i)
        val editor = list.cellRenderer.getListCellRendererComponent(list, data, i, false, false)
        editor.bounds = list.getCellBounds(i, i)

        handleRenderer(component, editor, data, oldRegistryValueRenderersWalking)

        if (!oldRegistryValueRenderersWalking) return
      }
    }
  }

  fun handleRenderer(
    component: JComponent,
    rendererComponent: Component,
    nodeValue: Any?,
    preciseHighlighting: Boolean,
  ) {
    // Checks the model value itself, not the rendered component.
    val be = isBeControlData(nodeValue)
    // Lazily yields the visible tracked components in pre-order, and this can include the renderer
    // itself.
    val traverser = UIUtil.uiTraverser(rendererComponent).preOrderDfsTraversal()
      .filter { it.isVisible }
      .filter { isLuxControl(it) || isBeControl(it) }

    if (preciseHighlighting && !be) {
      // A stamped renderer is not part of a laid-out hierarchy, so its children need a layout pass
      // before their bounds mean anything.
      UIUtil.layoutRecursively(rendererComponent)

      // rendererBounds is in the component's coordinates. It is empty when the row is scrolled out
      // of view, and then nothing is added.
      val rendererBounds = rendererComponent.bounds.intersection(component.visibleRect)
      if (rendererBounds.isEmpty) return

      traverser.forEach {
        val shape = when {
          isBeControl(it) -> beControlShape
          isLuxControl(it) -> luxControlShape
          else -> return@forEach
        }

        // Converts the child to renderer coordinates and clips it to the renderer. Example: with
        // the renderer at (0,40) sized 200x20, a child at (10,2,300,16) is clipped to
        // (10,2,190,16) and then shifted below to (10,42,190,16).
        val bounds = SwingUtilities
          .convertRectangle(it, it.bounds, rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))

        if (bounds.isEmpty) return@forEach

        // The renderer is not a real child of the component, so convertRectangle cannot apply its
        // offset; the offset is added by hand.
        bounds.x += rendererComponent.x
        bounds.y += rendererComponent.y

        val convertedRect: Rectangle = SwingUtilities.convertRectangle(component, bounds, drawComponent)
        shape.add(Area(convertedRect))
      }
      return
    }

    // Coarse path: the component's whole visible rectangle is marked. Only the first tracked
    // component in pre-order decides the kind, and a be model value wins regardless.
    val bounds = visibleBounds(component, drawComponent)
    val control = traverser.first()
    when {
      isBeControl(control) || isBeControlData(nodeValue) -> beControlShape.add(Area(bounds))
      isLuxControl(control) -> luxControlShape.add(Area(bounds))
    }
  }

  private fun visibleBounds(component: JComponent, parentComponent: Component): Rectangle {
    return SwingUtilities.convertRectangle(component, component.visibleRect, parentComponent)
  }

  /**
   * Colors are read from the registry on every paint. Lux is filled before be, so the be fill is
   * drawn over it where the two meet.
   */
  fun paint() {
    val luxControlColor = getColor(
      Registry.get(decodeString(507896250 + 38471, -507896250 - 8886, 20361932025249L.toInt())),
      Registry.get(decodeString(507896250 + 38472, -507896250 - 12674, 20361932025249L.toInt())))
    val beControlColor = getColor(
      Registry.get(decodeString(507896250 + 38473, 507896250 + 39913, 20361932025249L.toInt())),
      Registry.get(decodeString(507896250 + 38474, -507896250 - 12158, 20361932025249L.toInt())))

    if (!luxControlShape.isEmpty) {
      g.color = luxControlColor
      g.fill(luxControlShape)
    }

    if (!beControlShape.isEmpty) {
      g.color = beControlColor
      g.fill(beControlShape)
    }

    // The outline uses the be color at full alpha.
    g.color = UIUtil.toAlpha(beControlColor, 255)
    g.draw(beControlLine)
  }

  /**
   * A be control is a JComponent that carries a non-null value for one client property, or any
   * BeControlsAccessibleJPanel.
   */
  private fun isBeControl(control: Component?): Boolean {
    if (control is JComponent) {
      if (control.getClientProperty(decodeString(203551710 + 14607, -203551710 - 22752, 3457245116745L.toInt())) != null) {
        return true
      }
    }

    return control is BeControlsAccessibleJPanel
  }

  private fun isLuxControl(control: Component?): Boolean {
    return control is LuxFrontendPanel
  }

  private fun isBeControlData(data: Any?): Boolean {
    return data is BeControl
  }

  private fun getColor(colorRegistryValue: RegistryValue, alphaRegistryValue: RegistryValue): Color {
    // Falls back to magenta when the registry value gives no color. The alpha comes from the
    // second registry value as an integer.
    val color = colorRegistryValue.asColor(JBColor.MAGENTA)!!
    return UIUtil.toAlpha(color, alphaRegistryValue.asInteger())
  }

  // Strings are stored encoded and decoded on first lookup
  private companion object {
    /**
     * A table of 256 entries, indexed by the low byte of an encoded string's first char, that
     * gives the starting shift for decodeString.
     */
    private val DECODE_SHIFTS = intArrayOf(
      169, 52, 73, 20, 205, 89, 109, 43, 102, 48,
      161, 238, 251, 228, 219, 71, 224, 97, 132, 75,
      214, 247, 65, 186, 248, 23, 6, 215, 22, 90,
      60, 196, 104, 145, 250, 94, 230, 1, 200, 148,
      95, 229, 14, 79, 195, 103, 204, 5, 92, 165,
      99, 157, 37, 164, 207, 57, 66, 140, 237, 239,
      243, 19, 154, 7, 245, 201, 182, 174, 177, 226,
      42, 15, 171, 91, 216, 16, 143, 87, 51, 74,
      81, 21, 210, 212, 61, 254, 30, 235, 197, 202,
      127, 242, 29, 151, 173, 76, 172, 2, 139, 28,
      11, 93, 138, 84, 45, 183, 3, 162, 170, 34,
      58, 218, 86, 59, 17, 33, 49, 253, 72, 32,
      101, 136, 199, 149, 152, 168, 175, 192, 246, 114,
      41, 10, 115, 63, 25, 163, 119, 244, 240, 221,
      40, 194, 155, 134, 128, 187, 124, 126, 100, 206,
      88, 18, 54, 53, 236, 78, 184, 233, 255, 209,
      153, 178, 110, 77, 107, 55, 69, 46, 4, 223,
      158, 185, 156, 123, 113, 133, 96, 35, 112, 217,
      231, 249, 222, 106, 220, 80, 135, 160, 111, 68,
      38, 191, 39, 203, 67, 188, 146, 117, 85, 36,
      50, 82, 150, 208, 234, 225, 31, 159, 121, 26,
      122, 108, 8, 129, 211, 44, 181, 232, 70, 131,
      142, 47, 147, 252, 118, 193, 227, 56, 137, 198,
      12, 98, 141, 24, 189, 213, 190, 62, 176, 0,
      130, 166, 241, 144, 27, 167, 9, 13, 83, 120,
      179, 64, 125, 105, 116, 180)

    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * The second unpack continues at the count returned by the first, so the slots fill in
     * sequence. Decoding itself happens later, on demand.
     */
    init {
      val strings = arrayOfNulls<String>(15)
      val count = unpackStrings("", 13, 73, strings, 0)
      unpackStrings("", 17, 19, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(15)
    }

    // Splits length-prefixed chunks out of the packed data and unmasks each of them
    private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      // The first chunk's length is passed in, and each later chunk's length is the char just
      // before it. Starting at -1 makes the first increment land on 0, where there is no prefix
      // char.
      var count = start
      var length = firstLength
      var offset = -1
      while (true) {
        offset++
        val chars = data.substring(offset, offset + length).toCharArray()
        var index = 0
        do {
          // The mask cycles through seven constants by position, and each char is xored with key
          // xor mask.
          val mask = when (index % 7) {
            0 -> 23
            1 -> 3
            2 -> 108
            3 -> 90
            4 -> 9
            5 -> 127
            else -> 70
          }
          chars[index] = (chars[index].code xor (key xor mask)).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        offset += length
        // Returns the next free slot, so a following call can continue from there.
        if (offset >= data.length) return count
        length = data[offset].code
      }
    }

    /**
     * The slot is index xor seed xor a constant, kept to its low 16 bits. Each slot is decoded on
     * first use and then served from the interned cache.
     */
    fun decodeString(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0xffffd5a9.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = key xor seed
        // There are two running keys, one for even positions and one for odd positions. They come
        // from the low and second bytes of key xor seed, minus the shift, wrapped into 0..255. For
        // example, a low byte of 10 with a shift of 30 gives -20, which wraps to 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // The next key is the current key rotated right by 3 within 8 bits and xored with the
            // char just decoded, so each char depends on every earlier char in its lane.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
