/*
 * When a frontend app session exists, submits a refresh request to that session's async request
 * executor; when there is no session, it returns without doing anything.
 */
package com.jetbrains.thinclient.document.listeners

import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendRefreshRequest
import com.jetbrains.thinclient.getFrontendAppSessionOrNull

internal suspend fun invokeSuspend() {
  val session = getFrontendAppSessionOrNull() ?: return
  FrontendAsyncRequestExecutor.getInstance(session).submitRequest(FrontendRefreshRequest())
}
