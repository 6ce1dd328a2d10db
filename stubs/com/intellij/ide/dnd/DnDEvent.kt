// Plain stand-in for the host platform's drag-and-drop event: exposes the object being dragged.
package com.intellij.ide.dnd

interface DnDEvent {
  val attachedObject: Any?
}
