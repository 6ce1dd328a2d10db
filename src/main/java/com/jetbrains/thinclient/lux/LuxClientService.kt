package com.jetbrains.thinclient.lux

import com.intellij.platform.split.connection.protocol.wire.WireStats

/**
 * Client-side Lux state shared by all panels: the wire statistics of the current connection, if gathered
 */
class LuxClientService {
  var wireStats: WireStats? = null

  companion object {
    private val instance = LuxClientService()

    @JvmStatic
    fun getInstance(): LuxClientService = instance
  }
}
