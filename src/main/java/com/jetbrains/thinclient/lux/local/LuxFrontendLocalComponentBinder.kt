/*
 * Binders are found through the extension point; a binder says in accept whether it handles a
 * model, and bind then builds that model's Swing component.
 */
package com.jetbrains.thinclient.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import javax.swing.JComponent

/**
 * Creates the frontend Swing component for the local component models it accepts
 */
interface LuxFrontendLocalComponentBinder {
  /**
   * Call before bind, which only needs to handle models this has accepted.
   */
  fun accept(model: LxLocalComponent): Boolean

  /**
   * The lifetime bounds the created component's bindings to the model.
   */
  fun bind(lifetime: Lifetime, model: LxLocalComponent, panel: LuxFrontendPanel): JComponent

  companion object {
    val EP_NAME: ExtensionPointName<LuxFrontendLocalComponentBinder> =
      ExtensionPointName.create("com.jetbrains.thinclient.luxFrontendLocalComponentBinder")
  }
}
