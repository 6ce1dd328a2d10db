// Plain stand-in for the host platform's protocol request to copy project view items out to the client file system.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

class DndFileFromBackendToClientFs(
  val items: List<Int>,
  actionKind: RdDndActionType,
  targetOrderType: RdDndOrderType,
) : AbstractRdProjectViewDndAction(actionKind, targetOrderType)
