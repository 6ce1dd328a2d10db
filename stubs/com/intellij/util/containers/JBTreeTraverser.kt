// Plain stand-in for the host platform's JBTreeTraverser: walks a tree from a root through a children function.
package com.intellij.util.containers

class JBTreeTraverser<T : Any>(private val root: T, private val children: (T) -> Iterable<T>) {
  fun preOrderDfsTraversal(): JBIterable<T> = JBIterable(sequence { visit(root) })

  private suspend fun SequenceScope<T>.visit(node: T) {
    yield(node)
    for (child in children(node)) {
      visit(child)
    }
  }
}
