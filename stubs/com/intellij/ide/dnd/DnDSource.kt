// Plain stand-in for the host platform's drag source: decides whether and what to drag from a component.
package com.intellij.ide.dnd

import java.awt.Point
import java.awt.dnd.DragSourceDropEvent

interface DnDSource {
  fun canStartDragging(action: DnDAction?, dragOrigin: Point): Boolean
  fun startDragging(action: DnDAction?, dragOrigin: Point): DnDDragStartBean?
  fun getName(bean: DnDDragStartBean): String?
  fun dragDropEnd(dragEvent: DnDEvent?, dropEvent: DragSourceDropEvent?)
}
