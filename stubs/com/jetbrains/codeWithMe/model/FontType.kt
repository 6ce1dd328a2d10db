// Plain stand-in for the host platform's protocol model of font kinds: the UI, editor and monospaced fonts whose metrics are reported.
package com.jetbrains.codeWithMe.model

enum class FontType {
  UI,
  Editor,
  Monospaced
}
