package com.jetbrains.thinclient.connection

/**
 * The client's connection to the host: its protocol data and the pings measured over it
 */
class TransportConnection(val connectionData: ProtocolConnectionData, val pingTracker: PingTracker = PingTracker())
