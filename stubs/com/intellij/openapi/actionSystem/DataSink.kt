// Plain stand-in for the host platform's DataSink: receives the data a component hands out, by key.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T> set(key: DataKey<T>, data: T?)
}
