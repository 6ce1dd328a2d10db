// Plain stand-in for the host platform's BeControlsAccessibleJPanel: the Swing panel that shows bound BeControls.
package com.jetbrains.rd.ui.bindable.views.utils

import javax.swing.JPanel

open class BeControlsAccessibleJPanel : JPanel()
