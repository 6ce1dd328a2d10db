// Plain stand-in for the host platform's message bus connection: holds its subscribers until disposed, then leaves the bus.
package com.intellij.util.messages

import com.intellij.openapi.Disposable

class MessageBusConnection internal constructor(private val bus: MessageBus) : Disposable {
  private val subscriptions = ArrayList<Pair<Topic<*>, Any>>()

  fun <L : Any> subscribe(topic: Topic<L>, handler: L) {
    subscriptions += topic to handler
  }

  override fun dispose() {
    subscriptions.clear()
    bus.disconnect(this)
  }
}
