// Plain stand-in for the host platform's background progress tasks: runs the action off the UI thread, with no progress shown.
package com.intellij.platform.ide.progress

import com.intellij.openapi.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> withBackgroundProgress(
  project: Project,
  title: String,
  cancellable: Boolean,
  action: suspend CoroutineScope.() -> T,
): T = withContext(Dispatchers.Default, action)
