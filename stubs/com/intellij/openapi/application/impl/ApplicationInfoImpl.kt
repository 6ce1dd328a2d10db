// Plain stand-in for the host platform's ApplicationInfoImpl: a product descriptor holding the values it was made with.
package com.intellij.openapi.application.impl

import com.intellij.openapi.application.ex.ApplicationInfoEx

class ApplicationInfoImpl(
  private val subscriptionFormId: String? = null,
  private val subscriptionTipsAvailable: Boolean = false,
) : ApplicationInfoEx() {
  override fun getSubscriptionFormId(): String? = subscriptionFormId

  override fun areSubscriptionTipsAvailable(): Boolean = subscriptionTipsAvailable

  companion object {
    // No product descriptor is read here, so the shadow instance has no subscription form.
    private val shadowInstance = ApplicationInfoImpl()

    @JvmStatic
    fun getShadowInstance(): ApplicationInfoImpl = shadowInstance
  }
}
