/*
 * Checks that TerminationFilterFlow lets through only the TERMINATED states of the flow it wraps.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.thinclient.connection.ThinClientConnectionFactory.TerminationState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals

class TerminationFilterFlowTest {
  @Test
  fun passesOnlyTerminationRequests() = runBlocking {
    // NOT_TERMINATED on both sides of TERMINATED shows that states before and after a request are
    // dropped, and that the filtered flow ends with its source.
    val states = flowOf(TerminationState.NOT_TERMINATED, TerminationState.TERMINATED, TerminationState.NOT_TERMINATED)
    assertEquals(listOf(TerminationState.TERMINATED), TerminationFilterFlow(states).toList())
  }
}
