// Plain stand-in for the host platform's frontend request: builds the rd model sent to the backend.
package com.jetbrains.rdclient.requests

import com.jetbrains.rd.ide.model.RdRequest

abstract class FrontendSimpleRequest {
  abstract fun createModel(): RdRequest

  abstract fun debugDescription(): String
}
