// Plain stand-in for the host platform's CEF callback: lets a resource handler continue or cancel a request.
package org.cef.callback

interface CefCallback {
  fun Continue()
  fun cancel()
}
