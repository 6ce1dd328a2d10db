// Plain stand-in for the host platform's rd model of a CEF browser: the call that asks the backend for a resource.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class RdCefBrowser(val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse>)
