// Plain stand-in for the host platform's protocol model of text antialiasing: the modes a text rendering hint can take.
package com.jetbrains.rd.ide.model

enum class LxTextAntiAliasing {
  Default,
  Off,
  On,
  Gasp,
  LcdHrgb,
  LcdHbgr,
  LcdVrgb,
  LcdVbgr
}
