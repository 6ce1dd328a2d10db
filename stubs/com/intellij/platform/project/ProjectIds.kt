// Plain stand-in for the host platform's project id lookup: gives each project a random id on first use and keeps it.
package com.intellij.platform.project

import com.intellij.openapi.project.Project
import java.util.UUID
import java.util.WeakHashMap

private val projectIds = WeakHashMap<Project, ProjectId>()

fun Project.projectId(): ProjectId = synchronized(projectIds) {
  projectIds.getOrPut(this) { ProjectId(UUID.randomUUID().toString()) }
}
