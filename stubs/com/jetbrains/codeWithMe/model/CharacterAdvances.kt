// Plain stand-in for the host platform's protocol model of character advances: the ASCII widths and one wide CJK and Hangul width.
package com.jetbrains.codeWithMe.model

class CharacterAdvances(val asciiWidths: FloatArray, val chineseCharWidth: Float, val koreanCharWidth: Float)
