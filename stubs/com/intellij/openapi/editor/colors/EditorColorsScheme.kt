// Plain stand-in for the host platform's editor color scheme: carries the scheme's font preferences.
package com.intellij.openapi.editor.colors

class EditorColorsScheme {
  val fontPreferences: FontPreferences = FontPreferences()
}
