/*
 * Filters a termination-state flow by routing the source through a TerminationFilterCollector on
 * each collect.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TerminationFilterFlow(private val thisUnsafeTransform: Flow<ThinClientConnectionFactory.TerminationState>) :
  Flow<ThinClientConnectionFactory.TerminationState> {
  override suspend fun collect(collector: FlowCollector<ThinClientConnectionFactory.TerminationState>) {
    // Each call wraps the caller's collector anew, so separate collections share no state.
    thisUnsafeTransform.collect(TerminationFilterCollector(collector))
  }
}
