// Plain stand-in for the host platform's Lux graphics model: the stream of draw operations for a panel.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.util.reactive.Signal

class LxGraphics {
  val drawOperations = Signal<LxDrawOperation>()
}
