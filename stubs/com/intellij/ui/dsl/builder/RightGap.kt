// Plain stand-in for the host platform's UI DSL gap after a cell: the space in pixels left to the next cell.
package com.intellij.ui.dsl.builder

enum class RightGap(internal val size: Int) {
  SMALL(6),
}
