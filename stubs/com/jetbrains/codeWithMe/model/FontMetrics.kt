// Plain stand-in for the host platform's protocol model of font metrics: the character advances measured for one key.
package com.jetbrains.codeWithMe.model

class FontMetrics(val key: FontMetricsKey, val advances: CharacterAdvances)
