// Plain stand-in for the host platform's protocol request to move or copy project view items onto another node.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

class DndItemsInsideSelf(
  val items: List<Int>,
  val target: Int,
  actionKind: RdDndActionType,
  targetOrderType: RdDndOrderType,
) : AbstractRdProjectViewDndAction(actionKind, targetOrderType)
