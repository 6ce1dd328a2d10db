// Plain stand-in for the host platform's protocol drop order: where dropped items go relative to the target.
package com.jetbrains.rd.ide.model

enum class RdDndOrderType {
  None
}
