package com.jetbrains.thinclient.sshAgentProxy.state

import com.jetbrains.thinclient.sshAgentProxy.ForwardingType

// The way the SSH agent proxy forwards a request and the key file it uses; an empty key path means the autodetected key.
class ConnectionParams(
  var forwardingType: ForwardingType,
  var keyPath: String,
  val autodetectedKeyPath: String?,
)
