// Plain stand-in for the host platform's AnActionEvent: carries the action's presentation and the data of where it was invoked.
package com.intellij.openapi.actionSystem

class AnActionEvent(private val presentation: Presentation, private val data: Map<DataKey<*>, Any?>) {
  fun getPresentation(): Presentation = presentation

  @Suppress("UNCHECKED_CAST")
  fun <T> getData(key: DataKey<T>): T? = data[key] as T?
}
