// Plain stand-in for the host platform's Navigatable: something that can be opened or shown in the IDE.
package com.intellij.pom

interface Navigatable {
  fun navigate(requestFocus: Boolean)

  fun canNavigate(): Boolean
}
