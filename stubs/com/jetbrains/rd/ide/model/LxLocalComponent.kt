// Plain stand-in for the host platform's Lux local component model: a component shown by the frontend inside a Lux panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.OptProperty

open class LxLocalComponent(val location: String) {
  val bounds = OptProperty<LxRect>()
  val visible = OptProperty<Boolean>()
}
