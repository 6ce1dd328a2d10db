// Plain stand-in for the host platform's call helpers: starts a call and runs the callback once it succeeds.
package com.jetbrains.rd.framework.impl

fun <TReq, TRes> RdCall<TReq, TRes>.startAndAdviseSuccess(request: TReq, onSuccess: (TRes) -> Unit) {
  val handler = handler ?: return
  onSuccess(handler(request))
}
