// Plain stand-in for the host platform's editor color scheme listener: told when the global scheme changes.
package com.intellij.openapi.editor.colors

fun interface EditorColorsListener {
  fun globalSchemeChange(scheme: EditorColorsScheme?)
}
