/*
 * Shows an action from its Presentation as a clickable toolbar dropdown built from an icon label,
 * a status label and a host label laid out in a row. A property listener on the Presentation keeps
 * the labels and tooltip in step with later changes. Mouse events on the panel, and some forwarded
 * from the child labels, update rollover and pressed flags. Those flags give the pop state, which
 * picks the background color and decides whether the new UI paints anything. A left-button release
 * while the pointer is still over the panel runs the action through the action manager.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Insets
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JLabel
import javax.swing.JPanel
import org.jetbrains.annotations.Nls

internal class HostLabelDropdown(private val action: AnAction, private val place: String, private val presentation: Presentation) :
  JPanel(), ActionButtonComponent {

  /**
   * Tracks whether hostLabel is in the panel, so updateShowState adds or removes it only once per
   * change.
   */
  private var _shouldShow = true

  internal val newUiBorders: Insets = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

  /**
   * Each child label forwards its mouse events to the panel through fixHoveringOnMainToolbar;
   * without this, hovering a label would not count as hovering the dropdown.
   */
  private val iconLabel = object : JLabel(AllIcons.Debugger.Console) {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val hostLabel = object : JLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  private val statusLabel = object: StatusLabel() {
    override fun processMouseEvent(e: MouseEvent) {
      super.processMouseEvent(e)
      fixHoveringOnMainToolbar(e)
    }
  }

  // Platform-typed: updateUI() runs from the JPanel constructor before this field is set
  private val look = ActionButtonLook.SYSTEM_LOOK

  /**
   * Rollover and pressed flags together decide getPopState and whether a release runs the action.
   */
  private var myRollover = false
  private var myMouseDown = false

  init {
    layout = BoxLayout(this, BoxLayout.X_AXIS)
    isOpaque = false
    border = BorderFactory.createEmptyBorder()
    if (ExperimentalUI.isNewUI()) {
      border = JBUI.Borders.emptyTop(3)
    }
    background = JBColor.PanelBackground
    // Focusable only while a screen reader is active, so keyboard focus skips the dropdown
    // otherwise.
    isFocusable = ScreenReader.isActive()
    // Enabling mouse events lets processMouseEvent receive them even when no listeners are
    // registered.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK)

    // Text is applied only when non-null, leaving the host label empty otherwise.
    if (presentation.text != null) {
      setText(presentation.text)
    }

    iconLabel.icon = presentation.icon

    (presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY) as StatusLabelUpdate?)?.let { (kind, text) ->
      statusLabel.updateStatus(kind, text)
    }

    // Later Presentation changes reach the labels here. The first three branches compare the
    // property name with names decoded at run time and route to the text, tooltip and icon
    // setters. Values of the wrong type are ignored, except for the tooltip, where they become
    // null.
    presentation.addPropertyChangeListener { event ->
      val key = 87448821567727L.toInt()
      when (event.propertyName) {
        decrypt(-1007535090 - 5293, 1007535090 - 13008, key) -> (event.newValue as? String)?.let { setText(it) }
        decrypt(-1007535090 - 5294, 1007535090 + 7388, key) -> setTooltipText(event.newValue as? String)
        decrypt(-1007535090 - 5291, 1007535090 - 13967, key) -> (event.newValue as? Icon)?.let { iconLabel.icon = it }
        UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> (event.newValue as? StatusLabelUpdate)?.let { (kind, text) -> statusLabel.updateStatus(kind, text) }
      }
    }

    // During init neither rollover nor press is set, so this takes the named-color branch of
    // backgroundColor.
    background = backgroundColor

    add(iconLabel)
    add(statusLabel)
    add(hostLabel)
  }

  private fun getText(): String {
    return hostLabel.text
  }

  private fun setText(value: String) {
    hostLabel.text = value
  }

  private fun getTooltipText(): String? {
    return hostLabel.toolTipText
  }

  private fun setTooltipText(value: String?) {
    updateToolTipText(value)
  }

  // Child labels pass their mouse events on so the dropdown tracks hovering for that place
  internal fun fixHoveringOnMainToolbar(it: MouseEvent) {
    // Forwarding happens only for one place; for any other place the labels keep their events to
    // themselves.
    if (place != decrypt(-2071372382, -2071374782, 54118811527718L.toInt())) {
      return
    }
    processMouseEvent(it)
  }


  fun updateShowState(shouldShow: Boolean) {
    // A host label added back is appended after the status label, which restores the order set in
    // init.
    if (shouldShow) {
      if (!_shouldShow) {
        add(hostLabel)
      }
    }
    else {
      if (_shouldShow) {
        remove(hostLabel)
      }
    }
    _shouldShow = shouldShow
  }

  override fun paintComponent(g: Graphics) {
    // The new UI paints its own rounded background; the old UI hands all background painting to
    // the shared button look.
    if (ExperimentalUI.isNewUI()) {
      paintBackgroundNewUi(g)
      return
    }
    look.paintBackground(g, this)
  }

  private fun paintBackgroundNewUi(g: Graphics) {
    // A pop state of 0 draws nothing. A null color, which backgroundColor returns for a hover or
    // press while the host label is hidden, also skips painting.
    if (getPopState() == 0) return
    val r = Rectangle(size)
    val color = backgroundColor ?: return
    // Drawing on a copy keeps the antialiasing hints from leaking into the caller's Graphics, and
    // the finally block disposes the copy on every path.
    val g2d = g.create() as Graphics2D
    try {
      g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
      g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
      val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
      g2d.color = color
      g2d.fill(RoundRectangle2D.Float(r.x.toFloat(), r.y.toFloat(), r.width.toFloat(), r.height.toFloat(), arc, arc))
    }
    finally {
      g2d.dispose()
    }
  }

  override fun updateUI() {
    if (!ExperimentalUI.isNewUI()) {
      look?.updateUI()
      return
    }
    super.updateUI()
  }

  /**
   * With IDE help tooltips off, a plain Swing tooltip is used. Otherwise any earlier HelpTooltip
   * is removed first, and a new one is installed only for non-empty text, so null or "" leaves no
   * tooltip.
   */
  private fun updateToolTipText(@Nls description: String?) {
    if (!UISettings.isIdeHelpTooltipEnabled()) {
      toolTipText = description
      return
    }
    HelpTooltip.dispose(this)
    if (!description.isNullOrEmpty()) {
      HelpTooltip().setDescription(description).installOn(this)
    }
  }

  private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
    // Meta-down or any button other than the left one makes press and release do nothing, while
    // enter and exit are still tracked.
    return e.isMetaDown() || e.getButton() != MouseEvent.BUTTON1
  }

  /**
   * The event is built before the enabled check. The runnable runs inside the manager's action
   * callbacks. Statistics and the toolbar refresh happen only if the manager reports the action as
   * performed.
   */
  private fun performAction(e: MouseEvent) {
    val ctx = DataManager.getInstance().getDataContext(this)
    val event = AnActionEvent.createEvent(ctx, presentation, place, ActionUiKind.TOOLBAR, e)
    if (!isEnabled) return
    val manager: ActionManager = event.actionManager
    val performRunnable = Runnable { actionPerformed(event) }
    val result = (manager as ActionManagerEx).performWithActionCallbacks(action, event, performRunnable)
    if (!result.isPerformed) return

    // Clicks are recorded only when the event came from the mouse.
    if (event.getInputEvent() is MouseEvent) {
      ToolbarClicksCollector.record(action, place, e, event.dataContext)
    }

    // The enclosing toolbar, if there is one, re-updates its actions asynchronously so they
    // reflect whatever the action changed.
    val toolbar = ActionToolbar.findToolbarBy(this)
    toolbar?.updateActionsAsync()
  }

  private fun actionPerformed(event: AnActionEvent) {
    // Hiding the help tooltip first stops it from staying over whatever the action opens.
    HelpTooltip.hide(this)
    action.actionPerformed(event)
  }

  override fun processMouseEvent(e: MouseEvent) {
    // Listeners run first through super; if one consumes the event, the dropdown's own handling is
    // skipped.
    super.processMouseEvent(e)
    if (e.isConsumed()) {
      return
    }

    val skipPress = checkSkipPressForEvent(e)

    when (e.id) {
      MouseEvent.MOUSE_PRESSED -> {
        if (skipPress) return
        if (!isEnabled) {
          return
        }
        myMouseDown = true
        repaint()
      }
      MouseEvent.MOUSE_RELEASED -> {
        if (skipPress) return
        if (!isEnabled) {
          return
        }
        myMouseDown = false
        // The action runs only if the pointer is still over the panel at release, so pressing and
        // dragging off cancels it.
        if (myRollover) {
          performAction(e)
        }
        repaint()
      }
      MouseEvent.MOUSE_ENTERED -> {
        myRollover = true
        repaint()
      }
      MouseEvent.MOUSE_EXITED -> {
        myRollover = false
        repaint()
      }
    }
  }

  override fun getPreferredSize(): Dimension {
    val d = super.getPreferredSize()
    // Width follows the laid-out labels; height is fixed to the toolbar's default minimum button
    // height.
    return Dimension(d.width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
  }

  override fun getPopState(): Int {
    // Checks run in priority order: a hover with the button down while enabled gives PUSHED, a
    // hover while enabled gives POPPED, otherwise focus gives SELECTED, else NORMAL.
    when {
      myRollover && myMouseDown && isEnabled -> return ActionButtonComponent.PUSHED

      myRollover && isEnabled -> return ActionButtonComponent.POPPED

      isFocusOwner -> return ActionButtonComponent.SELECTED

      else -> return ActionButtonComponent.NORMAL
    }
  }

  private val backgroundColor: Color?
    get() {
      val state = getPopState()
      when (state) {
        ActionButtonComponent.PUSHED, ActionButtonComponent.POPPED -> return if (!_shouldShow) null else getHeaderBackgroundColor(this, getPopState())
        else -> return JBColor.namedColor(decrypt(1879087398, 1879112320, 107599399792303L.toInt()), JBColor.foreground())
      }
    }

  private companion object {
    /**
     * Declared before encryptedStrings because unpackStrings reads these masks while the companion
     * initializes.
     */
    private val CHUNK_MASKS = intArrayOf(46, 19, 37, 33, 40, 98, 89)

    private val KEY_OFFSETS = intArrayOf(
      247, 186, 94, 179, 27, 194, 15, 188, 25, 51,
      208, 210, 145, 233, 170, 59, 155, 131, 176, 244,
      252, 227, 196, 43, 231, 72, 76, 36, 169, 69,
      137, 18, 40, 204, 70, 133, 156, 157, 151, 17,
      48, 71, 92, 80, 52, 149, 58, 84, 238, 77,
      10, 197, 211, 126, 45, 181, 226, 209, 89, 185,
      49, 245, 1, 177, 243, 189, 35, 237, 144, 248,
      12, 171, 123, 207, 50, 135, 105, 142, 139, 116,
      253, 191, 97, 46, 163, 193, 39, 64, 242, 190,
      120, 5, 173, 90, 38, 178, 102, 44, 147, 8,
      239, 108, 158, 187, 138, 3, 127, 125, 121, 201,
      21, 85, 254, 124, 192, 217, 180, 129, 16, 9,
      29, 122, 228, 20, 183, 216, 195, 249, 168, 53,
      224, 75, 33, 0, 165, 74, 214, 159, 199, 225,
      150, 73, 182, 41, 132, 100, 83, 19, 117, 23,
      175, 34, 91, 62, 37, 28, 240, 106, 198, 95,
      141, 61, 164, 118, 251, 54, 212, 229, 172, 101,
      153, 82, 234, 205, 93, 63, 26, 174, 96, 221,
      103, 161, 232, 112, 4, 56, 220, 6, 230, 202,
      162, 98, 223, 99, 81, 166, 148, 113, 184, 235,
      14, 68, 160, 206, 200, 32, 109, 65, 222, 114,
      57, 218, 11, 115, 55, 110, 146, 154, 215, 66,
      255, 7, 31, 119, 167, 79, 213, 107, 86, 60,
      219, 2, 134, 250, 104, 246, 30, 78, 152, 13,
      241, 136, 87, 128, 47, 42, 24, 111, 67, 88,
      140, 143, 203, 22, 130, 236
    )

    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(15)

    // Splits the packed string data into length-prefixed chunks and unmasks each one
    private fun unpackStrings(): Array<String?> {
      // The data is read in two passes with different seeds and first chunk lengths. After each
      // chunk, the char that follows gives the next chunk's length. When a pass runs out of data,
      // the second pass starts, and after the second pass the loop stops.
      val strings = arrayOfNulls<String>(15)
      var count = 0
      var data = ""
      var seed = 33
      var chunkLength = 6
      var position = -1
      var lastPart = false
      while (true) {
        position++
        strings[count++] = unmaskChunk(data.substring(position, position + chunkLength), seed)
        position += chunkLength
        if (position < data.length) {
          chunkLength = data[position].code
          continue
        }
        if (lastPart) {
          break
        }
        data = ""
        seed = 41
        chunkLength = 11
        position = -1
        lastPart = true
      }
      return strings
    }

    private fun unmaskChunk(chunk: String, seed: Int): String {
      val chars = chunk.toCharArray()
      for (k in chars.indices) {
        // The masks repeat every 7 chars. Each char is XORed with the seed combined with its mask,
        // so the same input with seed 33 or 41 gives different output.
        chars[k] = (chars[k].code xor (seed xor CHUNK_MASKS[k % 7])).toChar()
      }
      return String(chars).intern()
    }

    // Decodes one packed string on first use and caches the result
    private fun decrypt(selector: Int, salt: Int, key: Int): String {
      // The selector, key and a constant pick the slot, masked to 16 bits. A decoded slot is
      // returned straight from the cache.
      val index = (selector xor key xor 0x3782) and 0xffff
      decryptedStrings[index]?.let { return it }
      val chars = encryptedStrings[index]!!.toCharArray()
      // The first stored char, masked to a byte, picks an offset that is subtracted from both
      // starting keys.
      val offset = KEY_OFFSETS[chars[0].code and 0xff]
      val mixed = salt xor key
      var evenKey = (mixed and 0xff) - offset
      // Wraps into 0..255; for example a low byte of 5 with offset 15 gives -10, which becomes
      // 246.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - offset
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate rolling keys. After each char, its key is rotated
      // right by 3 within 8 bits and XORed with the decoded char. For example, a key of 1 rotates
      // to 32 before the XOR.
      for (k in chars.indices) {
        if (k % 2 == 0) {
          chars[k] = (chars[k].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[k].code) and 0xff
        }
        else {
          chars[k] = (chars[k].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[k].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[index] = result
      return result
    }
  }
}
