// Plain stand-in for the host platform's rd model of an input event sent to a Lux component.
package com.jetbrains.rd.ide.model

class LxEvent
