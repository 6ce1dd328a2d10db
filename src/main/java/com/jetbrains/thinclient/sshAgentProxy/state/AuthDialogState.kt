package com.jetbrains.thinclient.sshAgentProxy.state

import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.SwingUtilities

// What the SSH authentication request dialog edits: the connection parameters and how long access is given.
class AuthDialogState(
  val connectionParams: ConnectionParams,
  var accessType: ProvideAccessType,
) {
  // Shows the autodetected key on the key path field when that key file exists, as the key an empty field stands for.
  fun syncKeyPath(component: TextFieldWithBrowseButton) {
    val keyPath = connectionParams.autodetectedKeyPath ?: return
    if (!Files.exists(Path.of(keyPath))) return
    SwingUtilities.invokeLater { component.textField.toolTipText = keyPath }
  }
}
