// Plain stand-in for the host platform's rd model printing: renders a model object as text for logs.
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
