/*
 * Forwards only true values to the wrapped collector and silently drops every false emission.
 */
package com.jetbrains.thinclient.connection

import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) collector.emit(value)
    }
}
