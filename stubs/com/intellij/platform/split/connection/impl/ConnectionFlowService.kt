// Plain stand-in for the host platform's connection flow service: tells whether the client is making its first connection.
package com.intellij.platform.split.connection.impl

class ConnectionFlowService private constructor() {
  @Volatile
  var isInitialConnection: Boolean = true

  companion object {
    private val instance = ConnectionFlowService()

    fun getInstance(): ConnectionFlowService = instance
  }
}
