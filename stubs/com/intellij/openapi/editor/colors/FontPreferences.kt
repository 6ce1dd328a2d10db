// Plain stand-in for the host platform's editor font preferences: the editor font family, its sub-families and a size per family.
package com.intellij.openapi.editor.colors

import java.awt.Font

class FontPreferences {
  var fontFamily: String = Font.MONOSPACED
  var regularSubFamily: String? = null
  var boldSubFamily: String? = null
  val sizes: MutableMap<String, Float> = HashMap()

  fun getSize2D(fontFamily: String): Float = sizes[fontFamily] ?: 13f
}
