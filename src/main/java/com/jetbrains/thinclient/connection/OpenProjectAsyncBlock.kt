package com.jetbrains.thinclient.connection

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ex.ProjectManagerEx
import java.nio.file.Path

// Opens the project at the given path; null when the platform declines to open it.
internal class OpenProjectAsyncBlock(val projectFile: Path,  val openProjectTask: OpenProjectTask) {
  suspend operator fun invoke(): Project? {
    return ProjectManagerEx.getInstanceEx().openProjectAsync(projectFile, openProjectTask)
  }
}
