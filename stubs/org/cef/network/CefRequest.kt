// Plain stand-in for the host platform's CEF request: the URL and method of a request the browser makes.
package org.cef.network

class CefRequest(val url: String, val method: String) {
  override fun toString(): String = "$method $url"
}
