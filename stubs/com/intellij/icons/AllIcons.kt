// Plain stand-in for the host platform's icon set: transparent 16x16 icons under the names the code uses.
package com.intellij.icons

import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

object AllIcons {
  object Debugger {
    @JvmField
    val Console: Icon = ImageIcon(BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB))
  }
}
