// Plain stand-in for the host platform's logger factory function: makes a logger named after the given class.
package com.intellij.openapi.diagnostic

inline fun <reified T : Any> logger(): Logger = Logger(T::class.java.name)
