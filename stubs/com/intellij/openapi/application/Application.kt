// Plain stand-in for the host platform's Application: owns the application-wide message bus and reports whether the process runs without a display.
package com.intellij.openapi.application

import com.intellij.util.messages.MessageBus
import java.awt.GraphicsEnvironment

open class Application {
  val messageBus: MessageBus = MessageBus()

  val isHeadlessEnvironment: Boolean
    get() = GraphicsEnvironment.isHeadless()
}
