// Plain stand-in for the host platform's connection exception: the failure of an attempt to connect to the host.
package com.intellij.platform.split.connection.impl.exception

open class ConnectionException(message: String?, cause: Throwable? = null) : Exception(message, cause)
