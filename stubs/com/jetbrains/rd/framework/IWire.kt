// Plain stand-in for the host platform's rd wire: the link the protocol talks over, telling whether it is connected.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.Property

interface IWire {
  val connectionState: Property<Boolean>
}
