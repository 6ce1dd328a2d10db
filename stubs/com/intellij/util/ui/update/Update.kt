// Plain stand-in for the host platform's Update: a queued task with an identity that may swallow other pending tasks.
package com.intellij.util.ui.update

abstract class Update(val identity: Any) : Runnable {
  open fun canEat(update: Update): Boolean = false
}
