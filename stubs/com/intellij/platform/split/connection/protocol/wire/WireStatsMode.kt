// Plain stand-in for the host platform's WireStatsMode: whether wire statistics are gathered in total or per entity.
package com.intellij.platform.split.connection.protocol.wire

enum class WireStatsMode {
  Cumulative,
  PerEntity,
}
