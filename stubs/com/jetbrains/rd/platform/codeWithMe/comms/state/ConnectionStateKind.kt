// Plain stand-in for the host platform's connection state kind: the states the client's connection to the host goes through.
package com.jetbrains.rd.platform.codeWithMe.comms.state

enum class ConnectionStateKind {
  Connecting,
  Connected,
  Disconnected,
  Terminated
}
