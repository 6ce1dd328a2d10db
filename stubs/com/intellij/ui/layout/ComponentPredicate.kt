// Plain stand-in for the host platform's UI predicate: a condition that tells its listeners when it may have changed.
package com.intellij.ui.layout

abstract class ComponentPredicate : () -> Boolean {
  abstract fun addListener(listener: (Boolean) -> Unit)
}
