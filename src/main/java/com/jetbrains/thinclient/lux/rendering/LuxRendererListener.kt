package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation

/**
 * Told about each draw operation after the renderer applied it on its buffer
 */
interface LuxRendererListener {
  fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation)
}
