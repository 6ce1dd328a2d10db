package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.ui.JBColor
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import java.awt.Color
import javax.swing.JLabel

/** Status part of the host label: shows the status text in the color of its kind, hidden while the text is empty. */
internal open class StatusLabel : JLabel() {
  fun updateStatus(kind: StatusLabelUpdate.Kind, text: String) {
    this.text = text
    foreground = when (kind) {
      StatusLabelUpdate.Kind.INFO -> JBColor.foreground()
      StatusLabelUpdate.Kind.WARNING -> Color(0xE0, 0x8E, 0x00)
      StatusLabelUpdate.Kind.ERROR -> Color(0xDB, 0x58, 0x60)
    }
    isVisible = text.isNotEmpty()
  }
}
