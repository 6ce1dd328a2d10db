/*
 * Checks that invokeSuspend sends a save settings request, then a refresh request, on the current
 * ClientAppSession, and that it sends nothing and sets up no session while there is none.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.SaveAndSyncHandler
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.client.ClientAppSession
import kotlinx.coroutines.runBlocking
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertTrue

class FrontendSaveAndSyncHandlerListenerTest {
  /**
   * The current session is shared, so it is cleared after every test and a session of one test
   * cannot leak into the next.
   */
  @AfterTest
  fun noSession() {
    ClientAppSession.current = null
  }

  @Test
  fun saveAndRefreshAreSentOnTheSession(): Unit = runBlocking {
    val session = ClientAppSession().also { ClientAppSession.current = it }
    invokeSuspend(SaveAndSyncHandler.SaveTask(forceSavingAllSettings = true), forceExecuteImmediately = false)
    invokeSuspend()
    // Destructuring takes the first two requests in the order they were sent, so the save request
    // must come before the refresh.
    val (save, refresh) = session.sentRequests
    // The force flag of the save task must be carried into the request.
    assertTrue(assertIs<RdSaveSettingsRequest>(save).forceSavingAllSettings)
    assertIs<RdRefreshRequest>(refresh)
  }

  @Test
  fun nothingIsSentWithoutSession(): Unit = runBlocking {
    invokeSuspend()
    assertEquals(null, ClientAppSession.current)
  }
}
