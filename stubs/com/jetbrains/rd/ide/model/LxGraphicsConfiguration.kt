// Plain stand-in for the host platform's Lux graphics configuration model: the screen bounds and scale a panel is shown with.
package com.jetbrains.rd.ide.model

data class LxGraphicsConfiguration(val bounds: LxRect, val scaleX: Double, val scaleY: Double)
