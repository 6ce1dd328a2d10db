// Plain stand-in for the host platform's UI DSL spacing settings: the vertical gap the panel puts between its rows.
package com.intellij.ui.dsl.builder

open class IntelliJSpacingConfiguration {
  open val verticalComponentGap: Int = 6
}
