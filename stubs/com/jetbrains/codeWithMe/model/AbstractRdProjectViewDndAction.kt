// Plain stand-in for the host platform's protocol project view drag-and-drop request: the action kind and drop order sent to the backend.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

abstract class AbstractRdProjectViewDndAction(
  val actionKind: RdDndActionType,
  val targetOrderType: RdDndOrderType,
)
