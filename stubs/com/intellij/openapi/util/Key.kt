// Plain stand-in for the host platform's typed Key: a named key for user data, shown by its name.
package com.intellij.openapi.util

class Key<T> private constructor(private val name: String) {
  override fun toString(): String = name

  companion object {
    @JvmStatic
    fun <T> create(name: String): Key<T> = Key(name)
  }
}
