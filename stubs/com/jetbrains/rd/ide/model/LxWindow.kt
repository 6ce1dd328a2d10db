// Plain stand-in for the host platform's Lux window model: a Lux panel that is a whole window.
package com.jetbrains.rd.ide.model

class LxWindow(rdid: Long, location: String, layoutSource: LuxLayoutSource) : LxPanel(rdid, location, layoutSource)
