// Plain stand-in for the host platform's NlsContexts: marker annotations for the kinds of localized text.
package com.intellij.openapi.util

object NlsContexts {
  annotation class DetailedDescription

  annotation class Label
}
