// Plain stand-in for the host platform's start-up measurer: runs the block with the project path in its coroutine context.
package com.intellij.platform.ide.diagnostic.startUpPerformanceReporter

import java.nio.file.Path
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object FUSProjectHotStartUpMeasurer {
  class ProjectContextElement(val projectFile: Path) : AbstractCoroutineContextElement(ProjectContextElement) {
    companion object Key : CoroutineContext.Key<ProjectContextElement>
  }

  suspend fun <T> withProjectContextElement(projectFile: Path, block: suspend () -> T): T =
    withContext(ProjectContextElement(projectFile)) { block() }
}
