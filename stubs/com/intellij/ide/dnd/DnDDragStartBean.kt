// Plain stand-in for the host platform's drag start bean: carries the object being dragged.
package com.intellij.ide.dnd

class DnDDragStartBean(val attachedObject: Any)
