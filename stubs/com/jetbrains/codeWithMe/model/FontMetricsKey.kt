// Plain stand-in for the host platform's protocol model of a font metrics key: the font, scale and hints a set of metrics was taken for.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntiAliasing

data class FontMetricsKey(
  val fontType: FontType,
  val style: Int,
  val fontSize: Float,
  val monitorScale: Float,
  val antiAliasing: LxTextAntiAliasing,
  val fractionalMetrics: Boolean
)
