/*
 * Runs OpenProjectAsyncBlock inside FUSProjectHotStartUpMeasurer.withProjectContextElement for
 * projectFile, so the project is opened within that call.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.Project
import com.intellij.platform.ide.diagnostic.startUpPerformanceReporter.FUSProjectHotStartUpMeasurer
import java.nio.file.Path

// Opens the project inside the start-up measurer's project context.
internal class OpenProjectScopeBlock(val projectFile: Path,  val openProjectTask: OpenProjectTask) {
  suspend operator fun invoke(): Project? {
    return FUSProjectHotStartUpMeasurer.withProjectContextElement(projectFile) {
      val project = OpenProjectAsyncBlock(projectFile, openProjectTask)
      val openProject = project()
      val p = openProject
      // The lambda's last expression is its value, so this project, or null, is what invoke
      // returns.
      p
    }
  }
}
