// Plain stand-in for the host platform's DataKey: a named, typed key for data a component hands out.
package com.intellij.openapi.actionSystem

class DataKey<T> private constructor(val name: String) {
  override fun toString(): String = name

  companion object {
    fun <T> create(name: String): DataKey<T> = DataKey(name)
  }
}
