// Plain stand-in for the host platform's wire statistics: keeps one statistics record per protocol entity id.
package com.intellij.platform.split.connection.protocol.wire

import com.intellij.platform.split.connection.protocol.transport.stats.TransportStatisticsData
import java.util.concurrent.ConcurrentHashMap

class WireStats(val statsMode: WireStatsMode) {
  private val entities = ConcurrentHashMap<Long, TransportStatisticsData>()

  fun addCumulativeEntity(rdid: Long): TransportStatisticsData =
    entities.computeIfAbsent(rdid) { TransportStatisticsData(it) }
}
