// Plain stand-in for the host platform's DataContext: the context an action runs in, with no data behind it here, so every lookup finds none.
package com.intellij.openapi.actionSystem

interface DataContext {
  fun <T> getData(key: DataKey<T>): T? = null
}
