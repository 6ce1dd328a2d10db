// Plain stand-in for the host platform's JBValue: a UI size value.
package com.intellij.ui

class JBValue(val float: Float)
