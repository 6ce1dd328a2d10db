// Plain stand-in for the host platform's ExtensionPointName: the named list of extensions; no plug-in host registers any here.
package com.intellij.openapi.extensions

import java.util.concurrent.CopyOnWriteArrayList

class ExtensionPointName<T : Any>(val name: String) {
  private val extensions = CopyOnWriteArrayList<T>()

  val extensionList: List<T>
    get() = extensions

  companion object {
    @JvmStatic
    fun <T : Any> create(name: String): ExtensionPointName<T> = ExtensionPointName(name)
  }
}
