// Plain stand-in for the host platform's project manager: opens a project named after its path; no IDE behind it.
package com.intellij.openapi.project.ex

import com.intellij.ide.impl.OpenProjectTask
import com.intellij.openapi.project.Project
import java.nio.file.Path

class ProjectManagerEx private constructor() {
  suspend fun openProjectAsync(projectStoreBaseDir: Path, options: OpenProjectTask): Project? {
    val projectName = projectStoreBaseDir.fileName?.toString() ?: return null
    return object : Project {
      override val name: String = projectName
    }
  }

  companion object {
    private val instance = ProjectManagerEx()

    fun getInstanceEx(): ProjectManagerEx = instance
  }
}
