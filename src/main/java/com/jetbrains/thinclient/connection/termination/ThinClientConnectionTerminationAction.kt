package com.jetbrains.thinclient.connection.termination

/**
 * What the client shows and does when its connection is terminated
 */
interface ThinClientConnectionTerminationAction {
  val message: String

  suspend fun runAfterTermination()
}
