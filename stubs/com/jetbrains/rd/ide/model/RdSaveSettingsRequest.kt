// Plain stand-in for the host platform's rd model of the request to save settings.
package com.jetbrains.rd.ide.model

class RdSaveSettingsRequest(val forceSavingAllSettings: Boolean) : RdRequest()
