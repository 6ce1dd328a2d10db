// Plain stand-in for the host platform's Lux/AWT conversions: turns Lux model geometry and cursors into AWT values and back.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxPoint
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import java.awt.Cursor
import java.awt.Dimension
import java.awt.Point
import java.awt.Rectangle

fun fromLx(size: LxSize): Dimension = Dimension(size.width, size.height)

fun fromLx(rect: LxRect): Rectangle = Rectangle(rect.x, rect.y, rect.width, rect.height)

fun fromLx(cursor: LxCursor): Cursor = Cursor.getPredefinedCursor(cursor.type)

fun Point.toLx(): LxPoint = LxPoint(x, y)

fun Dimension.toLx(): LxSize = LxSize(width, height)
