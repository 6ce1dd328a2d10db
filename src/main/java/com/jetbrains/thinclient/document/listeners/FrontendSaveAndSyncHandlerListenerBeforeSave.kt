/*
 * Turns a save-and-sync save task into a save-settings request and submits it to the frontend
 * session's async executor; it returns early when there is no session.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveSettingsRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal suspend fun invokeSuspend(task: SaveAndSyncHandler.SaveTask, forceExecuteImmediately: Boolean) {
  val session = getFrontendAppSessionOrNull() ?: return
  // Both flags pass into the request unchanged: whether the task forces saving all settings, and
  // whether the caller asked for immediate execution.
  val request = FrontendSaveSettingsRequest(task.forceSavingAllSettings, forceExecuteImmediately)
  FrontendAsyncRequestExecutor.getInstance(session).submitRequest(request)
}
