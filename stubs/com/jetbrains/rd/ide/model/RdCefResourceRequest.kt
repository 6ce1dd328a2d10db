// Plain stand-in for the host platform's rd model of a CEF resource request: a request together with its frame.
package com.jetbrains.rd.ide.model

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)
