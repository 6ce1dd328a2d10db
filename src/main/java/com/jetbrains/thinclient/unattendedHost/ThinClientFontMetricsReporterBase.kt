package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

// Log of the font metrics reporting
internal val logger: Logger = Logger.getInstance(ThinClientFontMetricsReporterBase::class.java)

/** Reports the host's text rendering properties and font metrics to a remote control session. */
internal interface ThinClientFontMetricsReporterBase {
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  // Called when text was painted with a font whose metrics the session has not got yet
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
