// Plain stand-in for the host platform's RdCall: a request/response call answered by the handler set on this side, if any.
package com.jetbrains.rd.framework.impl

class RdCall<TReq, TRes> {
  var handler: ((TReq) -> TRes)? = null
}
