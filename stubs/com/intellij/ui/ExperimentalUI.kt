// Plain stand-in for the host platform's ExperimentalUI switch: whether the new UI is on, read from the registry.
package com.intellij.ui

import com.intellij.openapi.util.registry.Registry

object ExperimentalUI {
  @JvmStatic
  fun isNewUI(): Boolean = Registry.`is`("ide.experimental.ui", true)
}
