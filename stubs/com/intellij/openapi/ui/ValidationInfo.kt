// Plain stand-in for the host platform's validation result: the message shown for an invalid input.
package com.intellij.openapi.ui

class ValidationInfo(val message: String)
