// Plain stand-in for the host platform's ApplicationInfoEx: the product descriptor's subscription settings.
package com.intellij.openapi.application.ex

import com.intellij.openapi.application.ApplicationInfo

abstract class ApplicationInfoEx : ApplicationInfo() {
  abstract fun getSubscriptionFormId(): String?

  abstract fun areSubscriptionTipsAvailable(): Boolean
}
