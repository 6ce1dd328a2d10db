package com.jetbrains.thinclient.lux.adapter

import kotlinx.coroutines.CoroutineScope

/**
 * Тело корутины, запускаемой на EDT: просто выполняет переданное действие
 */
internal fun launchOnEDT(runnable: () -> Unit): suspend CoroutineScope.() -> Unit = {
    runnable()
}
