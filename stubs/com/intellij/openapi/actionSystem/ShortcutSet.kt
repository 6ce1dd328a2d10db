// Plain stand-in for the host platform's shortcut set: the key strokes that trigger an action.
package com.intellij.openapi.actionSystem

import javax.swing.KeyStroke

class ShortcutSet(val keyStrokes: List<KeyStroke>)
