// Plain stand-in for the host platform's ApplicationManager: holds the running application, none unless one is set.
package com.intellij.openapi.application

object ApplicationManager {
  @JvmStatic
  var application: Application? = null
}
