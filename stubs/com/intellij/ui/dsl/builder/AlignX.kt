// Plain stand-in for the host platform's UI DSL horizontal alignment: FILL stretches a cell over the free width of its row.
package com.intellij.ui.dsl.builder

enum class AlignX {
  FILL,
}
