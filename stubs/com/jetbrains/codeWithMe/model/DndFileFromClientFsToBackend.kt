// Plain stand-in for the host platform's protocol request to drop client files onto a backend project view node.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

class DndFileFromClientFsToBackend(
  val files: List<String>,
  val target: Int,
  actionKind: RdDndActionType,
  targetOrderType: RdDndOrderType,
) : AbstractRdProjectViewDndAction(actionKind, targetOrderType)
