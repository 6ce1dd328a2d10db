// Plain stand-in for the host platform's protocol drop target kind: which drop orders a target node accepts.
package com.jetbrains.rd.ide.model

enum class RdDndTargetType {
  Default
}
