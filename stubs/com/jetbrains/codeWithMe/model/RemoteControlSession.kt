// Plain stand-in for the host platform's remote control session model: the text rendering properties and extra font metrics sent to the other side, with no connection behind them.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class RemoteControlSession {
  val textRenderingProperties: Property<RemoteTextRenderingProperties?> = Property(null)
  val additionalFontMetrics: Signal<List<FontMetrics>> = Signal()
}
