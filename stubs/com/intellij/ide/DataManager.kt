// Plain stand-in for the host platform's DataManager: gives the data context of a component.
package com.intellij.ide

import com.intellij.openapi.actionSystem.DataContext
import java.awt.Component

class DataManager {
  fun getDataContext(component: Component): DataContext = object : DataContext {}

  companion object {
    private val instance = DataManager()

    @JvmStatic
    fun getInstance(): DataManager = instance
  }
}
