package com.jetbrains.thinclient.connection

import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.platform.split.connection.impl.ConnectionFlowService
import com.intellij.platform.split.connection.impl.config.ConnectionConfiguration
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.delay

internal suspend fun progressJob(
    isUnattendedMode: Boolean,
    progressWindow: ConnectionProgressWindow
) {
    // In unattended mode the dialog is shown only after the configured delay on the initial connection
    if (isUnattendedMode && ConnectionFlowService.getInstance().isInitialConnection) {
        delay(ConnectionConfiguration.connectionProgressDialogShowDelay.value)
    }
    progressWindow.show()

    FilteredFlow(progressWindow.isCancelled).collect {
        throw ProcessCanceledException()
    }
}
