// Plain stand-in for the host platform's core data keys: the selected item(s) of a component.
package com.intellij.openapi.actionSystem

object PlatformCoreDataKeys {
  val SELECTED_ITEM: DataKey<Any> = DataKey.create("selectedItem")
  val SELECTED_ITEMS: DataKey<Array<out Any>> = DataKey.create("selectedItems")
}
