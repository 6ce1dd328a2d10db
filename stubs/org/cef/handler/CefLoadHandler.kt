// Plain stand-in for the host platform's CEF load handler: carries the network error code type.
package org.cef.handler

interface CefLoadHandler {
  data class ErrorCode(val code: Int) {
    companion object {
      @JvmStatic
      fun findByCode(code: Int): ErrorCode = ErrorCode(code)
    }
  }
}
