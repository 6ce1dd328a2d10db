// Plain stand-in for the host platform's connection configuration: the platform-level entries: only the delay before the connection progress dialog shows, 2 s unless the registry says otherwise.
package com.intellij.platform.split.connection.impl.config

object ConnectionConfiguration : ConnectionConfigurationDefinition {
  val connectionProgressDialogShowDelay = ConnectionConfigurationDurationRegistryEntry(
    "Connection progress dialog delay",
    "Seconds before the connection progress dialog is shown",
    "connection.progress.dialog.show.delay",
    2
  )

  val allConfigurations: Array<ConnectionConfigurationEntry<*>> = emptyArray()
}
