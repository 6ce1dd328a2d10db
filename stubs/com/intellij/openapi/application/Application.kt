// Plain stand-in for the host platform's Application: owns the application-wide message bus.
package com.intellij.openapi.application

import com.intellij.util.messages.MessageBus

open class Application {
  val messageBus: MessageBus = MessageBus()
}
