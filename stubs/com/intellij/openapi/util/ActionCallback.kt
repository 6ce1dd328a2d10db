// Plain stand-in for the host platform's ActionCallback: records whether an operation finished or was rejected.
package com.intellij.openapi.util

class ActionCallback {
  private var done = false
  private var rejected = false

  fun setDone() {
    if (!rejected) done = true
  }

  fun setRejected() {
    if (!done) rejected = true
  }

  fun isDone(): Boolean = done

  fun isRejected(): Boolean = rejected

  companion object {
    val DONE: ActionCallback = ActionCallback().apply { setDone() }
    val REJECTED: ActionCallback = ActionCallback().apply { setRejected() }
  }
}
