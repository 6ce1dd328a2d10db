// Plain stand-in for the host platform's native drop target: its event info carries the dropped transferable.
package com.intellij.ide.dnd

import java.awt.datatransfer.Transferable

interface DnDNativeTarget {
  class EventInfo(val transferable: Transferable)
}
