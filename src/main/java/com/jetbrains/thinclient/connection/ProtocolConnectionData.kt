package com.jetbrains.thinclient.connection

import com.jetbrains.rd.framework.IWire

/**
 * What the client knows about its protocol connection to the host: the wire, the kind of session and its id
 */
class ProtocolConnectionData(val wire: IWire, val isRemoteDev: Boolean, val sessionId: String)
