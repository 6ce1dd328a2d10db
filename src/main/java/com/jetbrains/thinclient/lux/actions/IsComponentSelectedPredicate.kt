/*
 * Reports whether the inspector dialog has a selected component and notifies listeners when the
 * selection changes.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.layout.ComponentPredicate

class IsComponentSelectedPredicate(private val dialog: LuxInspectorDialog) : ComponentPredicate() {
    public override fun addListener(listener: (Boolean) -> Unit) {
        dialog.selectedComponent.afterChange {
            // Recomputes from the current selection on each change.
            listener.invoke(invoke())
        }
    }

    public override fun invoke(): Boolean {
        return dialog.selectedComponent.get() != null
    }
}
