// Plain stand-in for the host platform's connection configuration: the platform-level entries, of which the stand-in defines none.
package com.intellij.platform.split.connection.impl.config

object ConnectionConfiguration : ConnectionConfigurationDefinition {
  val allConfigurations: Array<ConnectionConfigurationEntry<*>> = emptyArray()
}
