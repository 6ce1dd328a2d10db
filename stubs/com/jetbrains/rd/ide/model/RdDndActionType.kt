// Plain stand-in for the host platform's protocol drag-and-drop action kind: what the backend does with dropped items.
package com.jetbrains.rd.ide.model

enum class RdDndActionType {
  Copy
}
