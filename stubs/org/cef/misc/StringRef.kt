// Plain stand-in for the host platform's CEF string out-parameter: holds the string a handler sets.
package org.cef.misc

class StringRef(private var value: String? = null) {
  fun get(): String? = value

  fun set(value: String?) {
    this.value = value
  }
}
