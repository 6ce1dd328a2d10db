// Plain stand-in for the host platform's JBIterable: a lazy, re-iterable sequence with skip/filter/first.
package com.intellij.util.containers

class JBIterable<E>(private val elements: Sequence<E>) : Iterable<E> {
  override fun iterator(): Iterator<E> = elements.iterator()

  fun skip(count: Int): JBIterable<E> = JBIterable(elements.drop(count))

  fun filter(condition: (E) -> Boolean): JBIterable<E> = JBIterable(elements.filter(condition))

  fun first(): E? = elements.firstOrNull()
}
