// Plain stand-in for the host platform's Lux draw command model: the base of the commands a draw operation carries.
package com.jetbrains.rd.ide.model

abstract class LxDrawCommand
