// Plain stand-in for the host platform's protocol model of text rendering properties: the UI and editor hints and the measured font metrics.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.LxTextAntiAliasing

class RemoteTextRenderingProperties(
  val uiAntiAliasing: LxTextAntiAliasing,
  val uiFractionalMetrics: Boolean,
  val editorAntiAliasing: LxTextAntiAliasing,
  val editorFractionalMetrics: Boolean,
  val fontMetrics: List<FontMetrics>
)
