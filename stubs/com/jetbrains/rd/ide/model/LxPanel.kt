// Plain stand-in for the host platform's Lux panel model: the sizes, cursor, visibility, geometry and drawing of a host-rendered panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

open class LxPanel(val rdid: Long, val location: String, val layoutSource: LuxLayoutSource) {
  val minimumSize = OptProperty<LxSize>()
  val maximumSize = OptProperty<LxSize>()
  val preferredSize = OptProperty<LxSize>()
  val cursor = OptProperty<LxCursor>()
  val localComponents = ViewableMap<Long, LxLocalComponent>()
  val graphicsConfiguration = OptProperty<LxGraphicsConfiguration>()
  val graphics = LxGraphics()
  val visible = OptProperty<Boolean>()
  val position = OptProperty<LxPoint>()
  val size = OptProperty<LxSize>()
  val requestRepaint = RdCall<Unit, Unit>()
}
