// Plain stand-in for the host platform's frontend request executor: queues request models on the session, no backend sends them.
package com.jetbrains.rdclient.requests

import com.jetbrains.rdclient.client.ClientAppSession

class FrontendAsyncRequestExecutor private constructor(private val session: ClientAppSession) {
  fun submitRequest(request: FrontendSimpleRequest) {
    session.sentRequests.add(request.createModel())
  }

  companion object {
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor = FrontendAsyncRequestExecutor(session)
  }
}
