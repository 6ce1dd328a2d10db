// Plain stand-in for the host platform's CEF response: holds the status, type and headers a handler fills in.
package org.cef.network

import org.cef.handler.CefLoadHandler

class CefResponse {
  var error: CefLoadHandler.ErrorCode? = null
  var status: Int = 0
  var statusText: String = ""
  var mimeType: String = ""
  val headerMap: MutableMap<String, String> = mutableMapOf()

  fun setHeaderMap(headers: Map<String, String>) {
    headerMap.clear()
    headerMap.putAll(headers)
  }
}
