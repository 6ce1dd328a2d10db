package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.rd.ide.model.LxGraphicsConfiguration
import com.jetbrains.rd.ide.model.LxRect
import java.awt.GraphicsConfiguration

/**
 * The screen bounds and scale of this graphics configuration, as sent to the host
 */
fun GraphicsConfiguration.toModel(): LxGraphicsConfiguration =
  LxGraphicsConfiguration(LxRect(bounds.x, bounds.y, bounds.width, bounds.height), defaultTransform.scaleX, defaultTransform.scaleY)
