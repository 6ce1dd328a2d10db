// Plain stand-in for the host platform's UI DSL gap above a row: the extra space in pixels before the row.
package com.intellij.ui.dsl.builder

enum class TopGap(internal val size: Int) {
  SMALL(10),
}
