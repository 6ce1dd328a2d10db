/*
 * Wraps a downstream collector and forwards every termination state except NOT_TERMINATED, keeping
 * arrival order.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

class TerminationFilterCollector(private val thisUnsafeFlow: FlowCollector<ThinClientConnectionFactory.TerminationState>) :
  FlowCollector<ThinClientConnectionFactory.TerminationState> {
  override suspend fun emit(value: ThinClientConnectionFactory.TerminationState) {
    // NOT_TERMINATED values are dropped without emitting, so downstream only sees the other
    // states.
    if (value != ThinClientConnectionFactory.TerminationState.NOT_TERMINATED) {
      thisUnsafeFlow.emit(value)
    }
  }
}
