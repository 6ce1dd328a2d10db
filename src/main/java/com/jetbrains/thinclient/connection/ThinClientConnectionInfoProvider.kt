package com.jetbrains.thinclient.connection

/**
 * Tells where the client connects to
 */
interface ThinClientConnectionInfoProvider {
  val url: String
}
