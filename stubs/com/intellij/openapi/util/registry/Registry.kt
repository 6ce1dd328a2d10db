// Plain stand-in for the host platform's Registry: reads boolean registry keys from system properties.
package com.intellij.openapi.util.registry

object Registry {
  fun `is`(key: String): Boolean = System.getProperty(key).toBoolean()
}
