/*
 * A simple frontend request that builds a new save-all model on each createModel call, with a
 * narrowed return type; its debug description is one shared companion value.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

internal class FrontendSaveAllRequest : FrontendSimpleRequest() {
  override fun createModel(): RdSaveAllRequest {
    return RdSaveAllRequest()
  }

  override fun debugDescription(): String {
    return debugDescription
  }

  companion object {
    private val debugDescription: String = ""
  }
}
