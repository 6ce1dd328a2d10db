// Plain stand-in for the host platform's Lux cursor model: the predefined AWT cursor type to show.
package com.jetbrains.rd.ide.model

data class LxCursor(val type: Int)
