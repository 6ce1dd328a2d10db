// Plain stand-in for the host platform's rd model of a CEF response: status and headers, and the call that fetches the body chunk by chunk.
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

data class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String,
  val nextDataChunk: RdCall<Int, ByteArray>,
)
