// Plain stand-in for the host platform's JBFont: a Swing Font.
package com.intellij.util.ui

import java.awt.Font

class JBFont(font: Font) : Font(font)
