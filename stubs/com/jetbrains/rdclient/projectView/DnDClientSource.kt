// Plain stand-in for the host platform's thin-client project view drag source: the base a pane's drag source builds on.
package com.jetbrains.rdclient.projectView

import com.intellij.ide.dnd.DnDSource
import com.intellij.ide.projectView.impl.AbstractProjectViewPane

abstract class DnDClientSource(pane: AbstractProjectViewPane) : DnDSource
