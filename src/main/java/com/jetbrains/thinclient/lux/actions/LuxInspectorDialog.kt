package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder

/**
 * Inspector of the Lux components on the frontend; tracks the component picked in it
 */
class LuxInspectorDialog {
  val selectedComponent = AtomicProperty<LuxFrontendComponentHolder?>(null)
}
