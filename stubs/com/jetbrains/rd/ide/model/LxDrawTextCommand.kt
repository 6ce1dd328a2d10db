// Plain stand-in for the host platform's Lux text draw command model: a text drawn at a baseline position.
package com.jetbrains.rd.ide.model

class LxDrawTextCommand(val text: String, val x: Int, val y: Int) : LxDrawCommand()
