// Plain stand-in for the host platform's language split RPC: with no backend connected, the backend plugin shows no modules.
package com.jetbrains.rd.platform.codeWithMe.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo

class RdLanguageSplitRpc {
  suspend fun getModulesInfo(backendPluginId: String): ModulesInfo = ModulesInfo(emptyList(), emptyList())

  companion object {
    private val instance = RdLanguageSplitRpc()

    @JvmStatic
    fun getInstance(): RdLanguageSplitRpc = instance
  }
}
