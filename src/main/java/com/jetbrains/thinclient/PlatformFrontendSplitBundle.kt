package com.jetbrains.thinclient

import java.text.MessageFormat
import java.util.ResourceBundle

// Messages of the thin-client frontend, read from the messages/PlatformFrontendSplitBundle resource bundle.
object PlatformFrontendSplitBundle {
  private val bundle: ResourceBundle by lazy { ResourceBundle.getBundle("messages.PlatformFrontendSplitBundle") }

  fun message(key: String, vararg params: Any): String = MessageFormat.format(bundle.getString(key), *params)
}
