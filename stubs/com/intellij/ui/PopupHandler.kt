// Plain stand-in for the host platform's popup handler: remembers a component's popup action group under its place; no popup UI behind it.
package com.intellij.ui

import com.intellij.openapi.actionSystem.ActionGroup
import javax.swing.JComponent

object PopupHandler {
  fun installPopupMenu(component: JComponent, group: ActionGroup, place: String) {
    component.putClientProperty(place, group)
  }
}
