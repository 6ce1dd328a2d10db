/*
 * A simple frontend request that builds a new refresh model each time createModel is called; the
 * before-refresh listener submits it.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendRefreshRequest : FrontendSimpleRequest() {
  override fun createModel(): RdRequest {
    return RdRefreshRequest()
  }

  override fun debugDescription(): String {
    return debugDescription
  }

  companion object {
    /**
     * The companion object holds this value, so every refresh request instance returns the same
     * debug description.
     */
    private val debugDescription: String = ""
  }
}
