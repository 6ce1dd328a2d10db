// Plain stand-in for the host platform's icon set: hands out the Swing look-and-feel icons closest to the ones the code shows.
package com.intellij.icons

import javax.swing.Icon
import javax.swing.UIManager

object AllIcons {
  object General {
    val ContextHelp: Icon = UIManager.getIcon("OptionPane.questionIcon")
  }
}
