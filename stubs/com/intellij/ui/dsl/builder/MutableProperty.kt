// Plain stand-in for the host platform's UI DSL model property: reads and writes the value a component is bound to.
package com.intellij.ui.dsl.builder

import kotlin.reflect.KMutableProperty0

interface MutableProperty<T> {
  fun get(): T

  fun set(value: T)
}

fun <T> KMutableProperty0<T>.toMutableProperty(): MutableProperty<T> = object : MutableProperty<T> {
  override fun get(): T = this@toMutableProperty.get()

  override fun set(value: T) = this@toMutableProperty.set(value)
}

fun <T : Any> KMutableProperty0<T>.toNullableProperty(): MutableProperty<T?> = object : MutableProperty<T?> {
  override fun get(): T? = this@toNullableProperty.get()

  override fun set(value: T?) = this@toNullableProperty.set(value!!)
}
