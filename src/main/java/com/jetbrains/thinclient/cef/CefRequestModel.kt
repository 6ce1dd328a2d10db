package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

// Converts a browser request into the model sent to the backend
internal fun CefRequest.toModel(): RdCefRequest = RdCefRequest(url, method)
