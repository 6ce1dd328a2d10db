// Plain stand-in for the host platform's rd model of the request to refresh files from disk.
package com.jetbrains.rd.ide.model

class RdRefreshRequest : RdRequest()
