/*
 * Builds the save request sent to the backend and its text for debug output.
 */
package com.jetbrains.thinclient.document.requests

import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendSimpleRequest

/**
 * Asks the backend to save its settings, all of them if forced
 */
internal class FrontendSaveSettingsRequest(
  private val forceSavingAllSettings: Boolean,
  private val forceExecuteImmediately: Boolean
) : FrontendSimpleRequest() {
  override fun createModel(): RdSaveSettingsRequest {
    // Only forceSavingAllSettings goes into the model sent to the backend.
    return RdSaveSettingsRequest(forceSavingAllSettings)
  }

  override fun debugDescription(): String {
    // With both flags set, for example, this reads "save settings (all: true, immediately: true)".
    return "save settings (all: $forceSavingAllSettings, immediately: $forceExecuteImmediately)"
  }
}
