package com.jetbrains.thinclient.sshAgentProxy

// How an SSH agent request is answered: by the local agent or with a key file the user names.
enum class ForwardingType {
  LocalAgent,
  SpecifiedKey,
}
