/*
 * Checks that cancelling the progress window makes progressJob fail with ProcessCanceledException,
 * and that the window was shown.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.progress.ProcessCanceledException
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class ProgressJobTest {
  @Test
  fun cancellingTheWindowCancelsTheConnection() = runBlocking {
    val window = ConnectionProgressWindow()
    // The launched coroutine runs only once progressJob suspends, and yield lets it get going
    // before the cancel.
    launch { yield(); window.cancel() }
    assertFailsWith<ProcessCanceledException> { progressJob(isUnattendedMode = false, progressWindow = window) }
    assertTrue(window.isShown)
  }
}
