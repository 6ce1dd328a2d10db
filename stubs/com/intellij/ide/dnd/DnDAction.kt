// Plain stand-in for the host platform's drag-and-drop action kind: only named as a parameter type here.
package com.intellij.ide.dnd

enum class DnDAction
