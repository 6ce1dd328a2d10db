// Plain stand-in for the host platform's AccessibleContextUtil: joins the non-empty parts of an accessible name.
package com.intellij.util.ui.accessibility

object AccessibleContextUtil {
  @JvmStatic
  fun combineAccessibleStrings(first: String?, separator: String, second: String?): String =
    listOfNotNull(first, second).filter { it.isNotEmpty() }.joinToString(separator)
}
