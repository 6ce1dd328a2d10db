// Plain stand-in for the host platform's BrowserHyperlinkListener: opens an activated link in the desktop browser.
package com.intellij.ui

import java.awt.Desktop
import javax.swing.event.HyperlinkEvent
import javax.swing.event.HyperlinkListener

class BrowserHyperlinkListener : HyperlinkListener {
  override fun hyperlinkUpdate(e: HyperlinkEvent) {
    if (e.eventType == HyperlinkEvent.EventType.ACTIVATED && e.url != null) {
      Desktop.getDesktop().browse(e.url.toURI())
    }
  }
}
