// Plain stand-in for the host platform's ModalityState: a named modality carried as a coroutine context element.
package com.intellij.openapi.application

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ModalityState private constructor(private val name: String) : AbstractCoroutineContextElement(ModalityState) {
  override fun toString(): String = name

  companion object Key : CoroutineContext.Key<ModalityState> {
    private val ANY = ModalityState("any")

    @JvmStatic
    fun any(): ModalityState = ANY
  }
}
