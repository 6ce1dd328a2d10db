// Plain stand-in for the host platform's ApplicationInfo: the product's descriptor, here the shadow instance.
package com.intellij.openapi.application

import com.intellij.openapi.application.impl.ApplicationInfoImpl

abstract class ApplicationInfo {
  companion object {
    @JvmStatic
    fun getInstance(): ApplicationInfo = ApplicationInfoImpl.getShadowInstance()
  }
}
