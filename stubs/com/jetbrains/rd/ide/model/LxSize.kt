// Plain stand-in for the host platform's Lux size model: a width and a height.
package com.jetbrains.rd.ide.model

data class LxSize(val width: Int, val height: Int)
