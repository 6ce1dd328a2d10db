/*
 * Builds a dialog that shows which process sent an SSH request (its pid, executable and, on
 * demand, its process tree or full command line) and lets the user choose a forwarding type, a key
 * file and an access type. Every label, button text and layout constraint comes from
 * decryptString, which decodes entries from the companion's string table on first use and caches
 * them. Controls are bound to properties of AuthDialogState, and nothing is written back until
 * applyChangesToState runs. One observable flag, commandLineVisible, links the toggle link to the
 * details pane: it swaps the link text and shows or hides the pane.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities

/**
 * The dialog reads and writes the caller's AuthDialogState. The coroutine scope is used only to
 * start the key-path sync job for the key field.
 */
internal class SshAuthRequestDialog(
  private val coroutineScope: CoroutineScope,
  private val authDialogState: AuthDialogState,
  requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {
  /**
   * Starts false, so the process details are hidden at first. Both the link's listener and the
   * scroll pane's listener watch this flag.
   */
  private val commandLineVisible: AtomicProperty<Boolean> = AtomicProperty(false)
  /**
   * This is the UI DSL panel that holds the bindings. It is kept apart from the outer BorderLayout
   * panel because only it can apply the bindings.
   */
  private val dialogPanel: DialogPanel

  init {
    // The outer panel is what the dialog displays. The inner DialogPanel is kept for
    // applyChangesToState.
    val (panel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)

    this.dialogPanel = dialogPanel
    setCenterPanel(panel)
    addCancelAction().setText(PlatformFrontendSplitBundle.message(
      decryptString(-165541410 - -(-28946).toChar().code, 165541410 - 30573, 13752319779322L.toInt())))
    addOkAction().setText(PlatformFrontendSplitBundle.message(
      decryptString(-165541410 - -(-28947).toChar().code, 165541410 - (-7794).toChar().code, 13752319779322L.toInt())))
    setTitle(PlatformFrontendSplitBundle.message(
      decryptString(-165541410 - -(-28948).toChar().code, 165541410 - (-6949).toChar().code, 13752319779322L.toInt())))
  }

  /**
   * Copies the current values of the controls into the bound properties: the key path text, the
   * selected forwarding type and the chosen access type. Until this is called, authDialogState
   * keeps its old values.
   */
  fun applyChangesToState() {
    dialogPanel.apply()
  }

  private fun createAuthRequestPanel(
    authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
  ): Pair<JPanel, DialogPanel> {
    val dialogPanel = panel {

      row {
        label(PlatformFrontendSplitBundle.message(
          decryptString(2142601290 + 16837, 2142601290 + 9999, 41212353837862L.toInt())))
      }
      panel {
        // A vertical gap of zero packs the pid and executable rows tightly under the heading.
        val spacingConfiguration = object : IntelliJSpacingConfiguration() {
          override val verticalComponentGap: Int = 0
        }
        customizeSpacingConfiguration(spacingConfiguration) {
          row {
            comment(PlatformFrontendSplitBundle.message(
              decryptString(-1959889710 - -31203, 1959889710 - 23138, 62983735531405L.toInt())))
              .gap(RightGap.SMALL)
            label(requesterProcess.pid.toString())
          }
          row {
            comment(PlatformFrontendSplitBundle.message(
              decryptString(722064630 - (-219).toChar().code, -721933560 + -(-2162).toChar().code, 36142871801067L.toInt())))
              .gap(RightGap.SMALL)
            label(requesterProcess.executable.toString())
          }
        }
      }

      // The radio buttons in this group are bound as one unit to connectionParams.forwardingType
      // by the bind call below. Each button carries the ForwardingType value it stands for.
      buttonsGroup("") {
        row {

          radioButton(PlatformFrontendSplitBundle.message(
            decryptString(763744890 + 19628, -763744890 - 23551, 29477124318724L.toInt())), ForwardingType.LocalAgent)
            .gap(RightGap.SMALL)
          // A help icon with a tooltip stands next to the local-agent option.
          icon(AllIcons.General.ContextHelp).applyToComponent {
            toolTipText = PlatformFrontendSplitBundle.message(
              decryptString(-1556325180 - -32736, 1556325180 - 14192, 27838421722499L.toInt()))
          }
        }

        row {
          val provideKeyButton = radioButton(PlatformFrontendSplitBundle.message(
            decryptString(-1040433660 - -8796, -1040433660 - 14497, 16440094382412L.toInt())), ForwardingType.SpecifiedKey)
            .gap(RightGap.SMALL)
          // Any edit to the key path selects the specified-key radio button. Typing a path
          // therefore switches the forwarding type as well.
          textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(
            decryptString(-1040433660 - -8799, -1040433660 - -5361, 16440094382412L.toInt())))
            .align(AlignX.FILL)
            .onChanged { provideKeyButton.selected(true) }
            .validationOnApply { textField ->
              if (authDialogState.connectionParams.forwardingType != ForwardingType.SpecifiedKey) return@validationOnApply null

              // Key-path validation applies only when the stored forwarding type is SpecifiedKey.
              // For any other type the field is accepted as it is.
              this@SshAuthRequestDialog.validateKeyPathInput(
                textField.text,
                authDialogState.connectionParams.autodetectedKeyPath,
              )
            }
            .bindText(authDialogState.connectionParams::keyPath)
            .apply {
              // syncKeyPath receives the text-field component and runs on the IO dispatcher, away
              // from the UI thread, within the dialog's coroutine scope.
              coroutineScope.launch(Dispatchers.IO) {
                authDialogState.syncKeyPath(component)
              }
            }
        }

      }
        .bind(
          (authDialogState.connectionParams::forwardingType).toMutableProperty(),
          ForwardingType::class.java,
        )

      row(PlatformFrontendSplitBundle.message(
        decryptString(-817090380 + -(-20458).toChar().code, 817090380 + 32403, 14189754825097L.toInt()))) {
        // The combo box lists every ProvideAccessType entry and is bound to
        // authDialogState.accessType as a nullable property.
        comboBox(ProvideAccessType.entries)
          .align(AlignX.FILL)
          .bindItem((authDialogState::accessType).toNullableProperty())
      }.topGap(TopGap.SMALL)

      row {
        // Clicking the link flips commandLineVisible. Both afterChange listeners then react: this
        // one refreshes the link text, and the one on the scroll pane toggles the details.
        link(getLinkText()) {
          commandLineVisible.set(commandLineVisible.get().not())
        }.applyToComponent {
          commandLineVisible.afterChange {
            text = getLinkText()
          }
        }
      }
    }
    // The form and the process-details pane are stacked in a BorderLayout. Both positions come
    // from decoded constraint strings.
    val contentPanel = JPanel(BorderLayout()).apply {
      add(dialogPanel, decryptString(-909101520 - 970, 909101520 + 4548, 5110101969749L.toInt()))
    }

    // When there is no process tree, the full command line is shown instead. It is wrapped at word
    // boundaries and has no horizontal scrollbar, while tree text keeps its lines unwrapped and
    // can scroll sideways.
    val hideHorizontalScroll = requesterProcess.processTree == null
    val processTreeText = requesterProcess.processTree ?: requesterProcess.fullCommandLine
    val processDetails =
      JTextArea(processTreeText).apply {
        lineWrap = hideHorizontalScroll
        wrapStyleWord = hideHorizontalScroll
        // Five rows set the text area's preferred height. Longer text scrolls vertically as
        // needed.
        rows = 5
        isEditable = false
      }
    val processDetailsScrollPane = ScrollPaneFactory.createScrollPane(processDetails, true).apply {
      isVisible = commandLineVisible.get()
      // The details pane changes only while its window is showing. It then revalidates and resizes
      // the window to its new preferred height, keeping the width, so the window grows or shrinks
      // with the pane.
      commandLineVisible.afterChange { visible ->
        val frame = SwingUtilities.windowForComponent(this)
        if (frame?.isShowing == true) {
          isVisible = visible;
          revalidate();
          frame.revalidate()
          frame.setSize(frame.width, frame.preferredSize.height)
        }
      }

      horizontalScrollBarPolicy = if (hideHorizontalScroll) ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER else ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
      verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
    }

    contentPanel.add(processDetailsScrollPane, decryptString(-909101520 - 968, 909101520 + 2068, 5110101969749L.toInt()))
    // A width of 450 with a height of -1 sets only a minimum width for the content panel.
    contentPanel.minimumSize = Dimension(450, -1)

    // The pair order is (outer panel to display, DialogPanel that owns the bindings), matching the
    // destructuring in init.
    return contentPanel to dialogPanel
  }

  /**
   * Returns null when the input is acceptable and a ValidationInfo with a message otherwise. For
   * example, empty text with an autodetected path that exists passes, while empty text with a null
   * autodetected path fails.
   */
  private fun validateKeyPathInput(
    text: String,
    autoDetectedKeyPath: String?,
  ): ValidationInfo? {
    // An empty field is allowed only when it falls back to an autodetected key that exists on
    // disk.
    if (text.isEmpty() && autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) return null

    // an empty path resolves to the working directory, so it never counts as an existing key file
    if (text.isNotEmpty() && Files.exists(Path.of(text))) return null

    return ValidationInfo(PlatformFrontendSplitBundle.message(
      decryptString(-675927990 - -19183, -675927990 - -1628, 103903172905479L.toInt())))
  }

  /**
   * Picks between two messages depending on whether the process details are currently visible.
   */
  private fun getLinkText() = when {
    commandLineVisible.get() -> PlatformFrontendSplitBundle.message(
      decryptString(459269280 + (-2060).toChar().code, -459269280 + -(-23014).toChar().code, 108036066698686L.toInt()))
    else -> PlatformFrontendSplitBundle.message(
      decryptString(459269280 + (-2037).toChar().code, -459400350 - -(-5669).toChar().code, 108036066698686L.toInt()))
  }

  companion object {
    /**
     * Both arrays are companion fields, so they are set up before any dialog's init block calls
     * decryptString. encryptedStrings is declared first, so it is filled before the cache exists.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * This is the cache of decoded results, one slot per entry in encryptedStrings. A null slot
     * means the entry has not been decoded yet.
     */
    private val decryptedStrings: Array<String?> = arrayOfNulls(35)

    // The encoded strings are packed in blocks, each entry prefixed by its length
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(35)
      var count = 0
      // Each block call returns the next free index, so the second block's entries follow the
      // first block's entries in the same array.
      count = unpackBlock("", '\u000e'.code, 58, strings, count)
      unpackBlock("", '\u000b'.code, 109, strings, count)
      return strings
    }

    /**
     * Reads consecutive entries from packed. The first entry's length is given as firstLength, and
     * each later entry is preceded by one char holding its length. Returns the index after the
     * last entry written.
     */
    private fun unpackBlock(packed: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        var index = 0
        do {
          // The salt cycles through seven values by position within the entry and is combined with
          // the block mask. Characters 0 and 7 of an entry therefore use the same key.
          val salt = when (index % 7) {
            0 -> 11
            1 -> 108
            2 -> 35
            3 -> 105
            4 -> 9
            5 -> 125
            else -> 25
          }
          chars[index] = (chars[index].code xor (mask xor salt)).toChar()
          index++
        } while (index < chars.size)
        // Entries are interned and stored in order, advancing the shared index.
        target[count++] = String(chars).intern()
        offset += length
        // The loop stops once the offset reaches the end of packed, so the last entry needs no
        // terminator.
        if (offset >= packed.length) return count
        length = packed[offset].code
        offset++
      }
    }

    // Decodes an encoded string on first use and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // The slot comes from id, key and a constant XORed together and masked to 16 bits. Call
      // sites choose id and key so that this lands on a valid index.
      val slot = (id xor key xor 0x3935) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the entry's first char selects an offset from a fixed table of 256
        // values (the last one through else). The same offset is subtracted from both starting
        // keys.
        val offset = when (chars[0].code and 0xff) {
          0 -> 121
          1 -> 165
          2 -> 46
          3 -> 139
          4 -> 28
          5 -> 156
          6 -> 228
          7 -> 138
          8 -> 197
          9 -> 39
          10 -> 82
          11 -> 178
          12 -> 230
          13 -> 231
          14 -> 186
          15 -> 141
          16 -> 157
          17 -> 226
          18 -> 29
          19 -> 70
          20 -> 217
          21 -> 158
          22 -> 180
          23 -> 36
          24 -> 105
          25 -> 142
          26 -> 111
          27 -> 78
          28 -> 66
          29 -> 128
          30 -> 136
          31 -> 218
          32 -> 99
          33 -> 145
          34 -> 162
          35 -> 250
          36 -> 200
          37 -> 163
          38 -> 236
          39 -> 9
          40 -> 5
          41 -> 233
          42 -> 167
          43 -> 153
          44 -> 15
          45 -> 240
          46 -> 185
          47 -> 53
          48 -> 220
          49 -> 123
          50 -> 254
          51 -> 48
          52 -> 21
          53 -> 35
          54 -> 154
          55 -> 135
          56 -> 243
          57 -> 122
          58 -> 54
          59 -> 74
          60 -> 161
          61 -> 120
          62 -> 27
          63 -> 196
          64 -> 17
          65 -> 253
          66 -> 91
          67 -> 49
          68 -> 130
          69 -> 42
          70 -> 252
          71 -> 255
          72 -> 98
          73 -> 171
          74 -> 176
          75 -> 199
          76 -> 242
          77 -> 94
          78 -> 24
          79 -> 106
          80 -> 96
          81 -> 92
          82 -> 32
          83 -> 110
          84 -> 222
          85 -> 149
          86 -> 90
          87 -> 88
          88 -> 23
          89 -> 67
          90 -> 84
          91 -> 85
          92 -> 219
          93 -> 177
          94 -> 183
          95 -> 245
          96 -> 0
          97 -> 112
          98 -> 169
          99 -> 241
          100 -> 80
          101 -> 246
          102 -> 195
          103 -> 207
          104 -> 77
          105 -> 100
          106 -> 16
          107 -> 126
          108 -> 13
          109 -> 239
          110 -> 211
          111 -> 55
          112 -> 38
          113 -> 244
          114 -> 75
          115 -> 173
          116 -> 125
          117 -> 124
          118 -> 33
          119 -> 34
          120 -> 58
          121 -> 83
          122 -> 129
          123 -> 65
          124 -> 223
          125 -> 50
          126 -> 43
          127 -> 232
          128 -> 10
          129 -> 238
          130 -> 205
          131 -> 159
          132 -> 143
          133 -> 64
          134 -> 71
          135 -> 137
          136 -> 170
          137 -> 116
          138 -> 76
          139 -> 119
          140 -> 127
          141 -> 26
          142 -> 214
          143 -> 203
          144 -> 19
          145 -> 184
          146 -> 107
          147 -> 202
          148 -> 117
          149 -> 247
          150 -> 151
          151 -> 37
          152 -> 115
          153 -> 109
          154 -> 168
          155 -> 155
          156 -> 131
          157 -> 206
          158 -> 12
          159 -> 20
          160 -> 113
          161 -> 63
          162 -> 89
          163 -> 114
          164 -> 93
          165 -> 61
          166 -> 237
          167 -> 216
          168 -> 51
          169 -> 234
          170 -> 189
          171 -> 147
          172 -> 213
          173 -> 160
          174 -> 104
          175 -> 3
          176 -> 148
          177 -> 152
          178 -> 81
          179 -> 191
          180 -> 188
          181 -> 190
          182 -> 208
          183 -> 194
          184 -> 103
          185 -> 79
          186 -> 212
          187 -> 8
          188 -> 86
          189 -> 187
          190 -> 30
          191 -> 198
          192 -> 192
          193 -> 7
          194 -> 69
          195 -> 41
          196 -> 118
          197 -> 87
          198 -> 44
          199 -> 56
          200 -> 164
          201 -> 59
          202 -> 209
          203 -> 132
          204 -> 2
          205 -> 140
          206 -> 97
          207 -> 95
          208 -> 62
          209 -> 47
          210 -> 60
          211 -> 144
          212 -> 22
          213 -> 31
          214 -> 68
          215 -> 174
          216 -> 225
          217 -> 146
          218 -> 18
          219 -> 249
          220 -> 25
          221 -> 172
          222 -> 221
          223 -> 73
          224 -> 101
          225 -> 57
          226 -> 248
          227 -> 14
          228 -> 1
          229 -> 6
          230 -> 193
          231 -> 182
          232 -> 215
          233 -> 224
          234 -> 72
          235 -> 229
          236 -> 166
          237 -> 181
          238 -> 201
          239 -> 150
          240 -> 204
          241 -> 179
          242 -> 235
          243 -> 40
          244 -> 227
          245 -> 133
          246 -> 210
          247 -> 52
          248 -> 134
          249 -> 11
          250 -> 175
          251 -> 45
          252 -> 4
          253 -> 251
          254 -> 102
          else -> 108
        }
        val mixed = seed xor key
        // Both starting keys are kept in 0..255. For example, a low byte of 10 with an offset of
        // 30 gives -20, and adding 256 gives 236.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd key is derived from the second byte of seed xor key, so even and odd positions
        // start from independent keys.
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) {
          oddKey += 256
        }
        // Characters at even and odd positions are decoded with two separate rolling keys.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            // The key is rotated right by 3 within 8 bits and then XORed with the character just
            // decoded, so each key depends on all earlier characters at its parity. For example, a
            // key of 1 rotates to 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          } else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // The decoded string is stored in the cache, so later calls with the same slot skip
        // decoding.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }
}
