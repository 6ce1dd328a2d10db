// Plain stand-in for the host platform's connection configuration definition: the interface the client configuration extends.
package com.intellij.platform.split.connection.impl.config

interface ConnectionConfigurationDefinition
