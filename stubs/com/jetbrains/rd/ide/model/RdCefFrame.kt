// Plain stand-in for the host platform's rd model of a CEF frame: names the frame a resource request comes from.
package com.jetbrains.rd.ide.model

class RdCefFrame
