package com.jetbrains.thinclient.projectView

import com.intellij.ide.CopyProvider
import com.intellij.ide.CutProvider
import com.intellij.ide.DeleteProvider
import com.intellij.ide.PasteProvider

// Copy, cut, paste and delete of project view nodes; cutMarker holds the ids of the nodes cut and not yet pasted.
internal object ThinClientCopyPasteProvider : CopyProvider, CutProvider, PasteProvider, DeleteProvider {
  val cutMarker: MutableSet<Int> = mutableSetOf()
}
