// Plain stand-in for the host platform's save-and-sync handler: only its save task type.
package com.intellij.ide

abstract class SaveAndSyncHandler {
  class SaveTask(val forceSavingAllSettings: Boolean = false)
}
