// Plain stand-in for the host platform's rd model of an HTTP header: a name and a value.
package com.jetbrains.rd.ide.model

data class RdCefHeader(val name: String, val value: String)
