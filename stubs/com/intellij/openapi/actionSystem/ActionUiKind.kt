// Plain stand-in for the host platform's action UI kind: where an action event comes from.
package com.intellij.openapi.actionSystem

enum class ActionUiKind {
  TOOLBAR,
  NONE
}
