// Plain stand-in for the host platform's coroutine helpers: the EDT dispatcher (Swing) and the modality context element.
package com.intellij.openapi.application

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.swing.Swing

val Dispatchers.EDT: CoroutineContext
  get() = Dispatchers.Swing

fun ModalityState.asContextElement(): CoroutineContext = this
