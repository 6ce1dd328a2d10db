// Plain stand-in for the host platform's Application: reports whether the process runs without a display.
package com.intellij.openapi.application

import java.awt.GraphicsEnvironment

class Application {
  val isHeadlessEnvironment: Boolean
    get() = GraphicsEnvironment.isHeadless()
}
