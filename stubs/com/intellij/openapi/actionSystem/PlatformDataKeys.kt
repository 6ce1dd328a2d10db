// Plain stand-in for the host platform's data keys: the delete, copy, cut and paste providers of a component.
package com.intellij.openapi.actionSystem

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider

object PlatformDataKeys {
  val DELETE_ELEMENT_PROVIDER: DataKey<DeleteProvider> = DataKey.create("deleteElementProvider")
  val COPY_PROVIDER: DataKey<CopyProvider> = DataKey.create("copyProvider")
  val CUT_PROVIDER: DataKey<CutProvider> = DataKey.create("cutProvider")
  val PASTE_PROVIDER: DataKey<PasteProvider> = DataKey.create("pasteProvider")
}
