// Plain stand-in for the host platform's look-and-feel listener: told when the look and feel changes.
package com.intellij.ide.ui

import com.intellij.util.messages.Topic

fun interface LafManagerListener {
  fun lookAndFeelChanged()

  companion object {
    @JvmField
    val TOPIC: Topic<LafManagerListener> = Topic("look and feel changes", LafManagerListener::class.java)
  }
}
