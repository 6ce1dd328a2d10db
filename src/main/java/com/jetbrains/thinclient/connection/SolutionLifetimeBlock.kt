package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.lifetimedCoroutineScope
import java.util.UUID

// Handles the solution in a coroutine scope bound to the solution's lifetime.
internal class SolutionLifetimeBlock(
  val solutionLifetime: Lifetime,
  val session: ThinClientRdProjectViewSession,
  val solutionEntry: Map.Entry<Int, Solution>,
  val taskId: UUID?
) {
  suspend operator fun invoke() {
    lifetimedCoroutineScope(solutionLifetime) {
      SolutionViewBlock(session, solutionEntry, taskId)()
    }
  }
}
