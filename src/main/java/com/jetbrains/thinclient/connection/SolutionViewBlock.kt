/*
 * Passes a solution map entry's key and value, plus the task id, to session.handleNewSolution.
 */
package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import java.util.UUID

internal class SolutionViewBlock(
  val session: ThinClientRdProjectViewSession,
  val solutionEntry: Map.Entry<Int, Solution>,
  val taskId: UUID?
) {
  suspend operator fun invoke() {
    // A null taskId throws NullPointerException here.
    session.handleNewSolution(solutionEntry.key, solutionEntry.value, taskId!!)
  }
}
