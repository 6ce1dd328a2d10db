// Plain stand-in for the host platform's icon model conversion: loads the icon resource an icon model names.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.ImageIcon

fun IconModel.fromModel(): Icon? = IconModel::class.java.getResource(path)?.let { ImageIcon(it) }
