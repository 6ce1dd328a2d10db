// Plain stand-in for the host platform's ProcessCanceledException: thrown to cancel the running process.
package com.intellij.openapi.progress

import java.util.concurrent.CancellationException

class ProcessCanceledException : CancellationException()
