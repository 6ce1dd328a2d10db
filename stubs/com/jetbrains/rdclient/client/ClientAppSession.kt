// Plain stand-in for the host platform's frontend application session: the current one, if any, and the requests sent on it.
package com.jetbrains.rdclient.client

import com.jetbrains.rd.ide.model.RdRequest
import java.util.concurrent.CopyOnWriteArrayList

class ClientAppSession {
  val sentRequests: MutableList<RdRequest> = CopyOnWriteArrayList()

  companion object {
    @Volatile
    var current: ClientAppSession? = null
  }
}
