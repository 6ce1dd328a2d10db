// Plain stand-in for the host platform's CEF int out-parameter: holds the int a handler sets.
package org.cef.misc

class IntRef(private var value: Int = 0) {
  fun get(): Int = value

  fun set(value: Int) {
    this.value = value
  }
}
