package com.jetbrains.thinclient.sshAgentProxy

// How long the access granted to a requesting process lasts.
enum class ProvideAccessType {
  Once,
  ForSession,
}
