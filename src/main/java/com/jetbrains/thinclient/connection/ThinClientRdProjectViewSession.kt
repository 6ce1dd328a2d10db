package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The client's view of the backend's solutions, each handled once it arrives
 */
class ThinClientRdProjectViewSession {
  val dispatcher = Dispatcher()

  val solutions: MutableMap<Int, Pair<Solution, UUID>> = ConcurrentHashMap()

  suspend fun handleNewSolution(id: Int, solution: Solution, taskId: UUID) {
    solutions[id] = solution to taskId
  }

  /**
   * Lets background threads run protocol work while a lifetime, such as the project load, is alive
   */
  class Dispatcher {
    @Volatile
    var allBackgroundThreadsAllowed: Boolean = false
      private set

    suspend fun allowAllBackgroundThreadsAndSuppressPumping(lifetime: Lifetime) {
      allBackgroundThreadsAllowed = true
      lifetime.onTermination { allBackgroundThreadsAllowed = false }
    }
  }
}
