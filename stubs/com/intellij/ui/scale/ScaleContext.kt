// Plain stand-in for the host platform's ScaleContext: the scale icons are loaded at, only as a type here.
package com.intellij.ui.scale

class ScaleContext private constructor() {
  companion object {
    @JvmStatic
    fun create(): ScaleContext = ScaleContext()
  }
}
