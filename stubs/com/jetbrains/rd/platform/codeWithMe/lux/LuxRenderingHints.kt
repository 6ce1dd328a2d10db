// Plain stand-in for the host platform's rendering hint conversions: maps AWT text antialiasing and fractional metrics hints to the protocol model and back.
package com.jetbrains.rd.platform.codeWithMe.lux

import com.jetbrains.rd.ide.model.LxTextAntiAliasing
import java.awt.RenderingHints

private val textAntiAliasingHints = mapOf(
  LxTextAntiAliasing.Default to RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT,
  LxTextAntiAliasing.Off to RenderingHints.VALUE_TEXT_ANTIALIAS_OFF,
  LxTextAntiAliasing.On to RenderingHints.VALUE_TEXT_ANTIALIAS_ON,
  LxTextAntiAliasing.Gasp to RenderingHints.VALUE_TEXT_ANTIALIAS_GASP,
  LxTextAntiAliasing.LcdHrgb to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB,
  LxTextAntiAliasing.LcdHbgr to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HBGR,
  LxTextAntiAliasing.LcdVrgb to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VRGB,
  LxTextAntiAliasing.LcdVbgr to RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_VBGR
)

fun Any?.textAntiAliasingHintToLx(): LxTextAntiAliasing =
  textAntiAliasingHints.entries.firstOrNull { it.value == this }?.key ?: LxTextAntiAliasing.Default

fun LxTextAntiAliasing.toAwtHint(): Any = textAntiAliasingHints.getValue(this)

fun Any?.fractionalMetricsEnabled(): Boolean = this == RenderingHints.VALUE_FRACTIONALMETRICS_ON

fun Boolean.fractionalMetricsAwtHint(): Any =
  if (this) RenderingHints.VALUE_FRACTIONALMETRICS_ON else RenderingHints.VALUE_FRACTIONALMETRICS_OFF
