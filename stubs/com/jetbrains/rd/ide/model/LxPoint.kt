// Plain stand-in for the host platform's Lux point model: a screen position.
package com.jetbrains.rd.ide.model

data class LxPoint(val x: Int, val y: Int)
