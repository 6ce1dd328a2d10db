package com.jetbrains.thinclient.connection.exception

import com.intellij.platform.split.connection.impl.exception.ConnectionException

/**
 * The lost connection could not be restored without the user noticing, so it has to be re-established from scratch
 */
class UnableToRecoverConnectionSeamlesslyException(message: String?, cause: Throwable? = null) : ConnectionException(message, cause)
