// Plain stand-in for the host platform's application accessor: hands out the one Application of the process.
package com.intellij.util

import com.intellij.openapi.application.Application

private val application = Application()

fun getApplication(): Application = application
