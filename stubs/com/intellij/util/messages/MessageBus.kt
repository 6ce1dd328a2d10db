// Plain stand-in for the host platform's message bus: keeps the open connections, each tied to a parent disposable.
package com.intellij.util.messages

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer

class MessageBus {
  private val connections = ArrayList<MessageBusConnection>()

  fun connect(parentDisposable: Disposable): MessageBusConnection {
    val connection = MessageBusConnection(this)
    connections += connection
    Disposer.register(parentDisposable, connection)
    return connection
  }

  internal fun disconnect(connection: MessageBusConnection) {
    connections -= connection
  }
}
