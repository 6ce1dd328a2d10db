// Plain stand-in for the host platform's rd lifetime: tells whether it is still alive.
package com.jetbrains.rd.util.lifetime

open class Lifetime {
  var isAlive: Boolean = true
    protected set
}
