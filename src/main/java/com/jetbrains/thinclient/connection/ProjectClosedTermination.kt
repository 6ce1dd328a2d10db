/*
 * Builds a connection-termination message from a decoded prefix followed by the project's name.
 * The prefix is decoded once, when the companion object initializes, and `message` reads it on
 * each access.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.connection.termination.ThinClientConnectionTerminationAction

internal class ProjectClosedTermination(private val project: Project) : ThinClientConnectionTerminationAction {
  companion object {
    private val messagePrefix: String = decode("")

    // Strings are stored XOR-masked with a per-position key
    private fun decode(text: String): String {
      val keys = intArrayOf(35, 13, 126, 57, 66, 45, 126)
      val chars = text.toCharArray()
      for (i in chars.indices) {
        // The mask for each character is 39 XOR the key at index i mod 7, so the key cycles every
        // seven characters. Applying the same step twice restores the input.
        chars[i] = (chars[i].code xor (39 xor keys[i % 7])).toChar()
      }
      return String(chars).intern()
    }
  }

  /**
   * The getter runs on each read, so the message uses the project name at that moment.
   */
  override val message: String
    get() = messagePrefix + project.name

  override suspend fun runAfterTermination() {
    // Nothing to do after termination
  }
}
