// Plain stand-in for the host platform's NlsMessages: formats dates in the default locale.
package com.intellij.ide.nls

import java.text.DateFormat
import java.util.Date

object NlsMessages {
  @JvmStatic
  fun formatDateLong(date: Date): String = DateFormat.getDateInstance(DateFormat.LONG).format(date)
}
