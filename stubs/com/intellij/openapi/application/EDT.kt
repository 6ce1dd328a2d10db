// Plain stand-in for the host platform's EDT coroutine dispatcher: runs coroutines on the Swing event thread.
package com.intellij.openapi.application

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing
import kotlin.coroutines.CoroutineContext

val Dispatchers.EDT: CoroutineContext
  get() = Dispatchers.Swing
