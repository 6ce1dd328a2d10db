// Plain stand-in for the host platform's rd model of a CEF request: the URL and method sent to the backend.
package com.jetbrains.rd.ide.model

data class RdCefRequest(val url: String, val method: String)
