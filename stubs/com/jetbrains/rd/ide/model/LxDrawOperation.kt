// Plain stand-in for the host platform's Lux draw operation model: one draw command sent by the host.
package com.jetbrains.rd.ide.model

class LxDrawOperation(val command: LxDrawCommand)
