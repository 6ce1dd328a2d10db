/*
 * Wraps a Boolean flow so that collecting it yields only the source's true values, using
 * FilteredCollector.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        flow.collect(FilteredCollector(collector))
}
