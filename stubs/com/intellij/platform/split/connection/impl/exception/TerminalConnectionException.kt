// Plain stand-in for the host platform's terminal connection exception: a connection failure that retrying cannot fix.
package com.intellij.platform.split.connection.impl.exception

class TerminalConnectionException(message: String?, cause: Throwable? = null) : ConnectionException(message, cause)
