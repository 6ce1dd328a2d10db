// Plain stand-in for the host platform's protocol icon model: names the icon resource the backend asks for.
package com.jetbrains.rd.ide.model

class IconModel(val path: String)
