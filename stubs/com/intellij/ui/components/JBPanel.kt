// Plain stand-in for the host platform's JBPanel: a plain JPanel the option panels and cards are built from.
package com.intellij.ui.components

import javax.swing.JPanel

open class JBPanel<T : JBPanel<T>> : JPanel()
