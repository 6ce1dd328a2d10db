// Plain stand-in for the host platform's property helpers: the value of an optional property or a default.
package com.jetbrains.rd.util.reactive

fun <T : Any> OptProperty<T>.valueOrDefault(default: T): T = valueOrNull ?: default
