// Plain stand-in for the host platform's TransportStatisticsData: the counters gathered for one protocol entity.
package com.intellij.platform.split.connection.protocol.transport.stats

class TransportStatisticsData(val rdid: Long)
