// Plain stand-in for the host platform's EditorColorsManager: holds the global editor scheme and names the topic of its changes.
package com.intellij.openapi.editor.colors

import com.intellij.util.messages.Topic

class EditorColorsManager {
  var globalScheme: EditorColorsScheme = EditorColorsScheme()

  companion object {
    @JvmField
    val TOPIC: Topic<EditorColorsListener> = Topic("global color scheme changes", EditorColorsListener::class.java)

    private val instance = EditorColorsManager()

    @JvmStatic
    fun getInstance(): EditorColorsManager = instance
  }
}
