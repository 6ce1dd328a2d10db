// Plain stand-in for the host platform's Lux rectangle model: a position and a size.
package com.jetbrains.rd.ide.model

data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)
