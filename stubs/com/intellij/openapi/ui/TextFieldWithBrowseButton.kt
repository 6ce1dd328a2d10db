// Plain stand-in for the host platform's path field: a text field with a button that picks a file in a Swing file chooser.
package com.intellij.openapi.ui

import java.awt.BorderLayout
import javax.swing.JButton
import javax.swing.JFileChooser
import javax.swing.JPanel
import javax.swing.JTextField

class TextFieldWithBrowseButton(private val browseDialogTitle: String) : JPanel(BorderLayout()) {
  val textField = JTextField()

  var text: String
    get() = textField.text
    set(value) {
      textField.text = value
    }

  init {
    add(textField, BorderLayout.CENTER)
    add(JButton("...").apply {
      addActionListener {
        val chooser = JFileChooser().apply { dialogTitle = browseDialogTitle }
        if (chooser.showOpenDialog(this@TextFieldWithBrowseButton) == JFileChooser.APPROVE_OPTION) {
          text = chooser.selectedFile.path
        }
      }
    }, BorderLayout.EAST)
  }
}
