package com.jetbrains.thinclient.connection

import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/**
 * Allows all background threads and suppresses pumping for the project load lifetime
 */
internal class AllowBackgroundThreads(private val session: ThinClientRdProjectViewSession, private val projectLoadLifetimeDef: LifetimeDefinition) {
  suspend fun allowBackgroundThreads() {
    session.dispatcher.allowAllBackgroundThreadsAndSuppressPumping(projectLoadLifetimeDef)
  }
}
