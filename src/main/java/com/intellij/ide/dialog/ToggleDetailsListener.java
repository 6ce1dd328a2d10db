package com.intellij.ide.dialog;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JComponent;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

// Shows or hides the details when the link is clicked, and lays the panel out again.
final class ToggleDetailsListener implements HyperlinkListener {

  private final JComponent panel;
  private final AtomicBoolean shown;
  private final JComponent details;

  ToggleDetailsListener(JComponent panel, AtomicBoolean shown, JComponent details) {
    this.panel = panel;
    this.shown = shown;
    this.details = details;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      shown.set(!shown.get());
      details.setVisible(shown.get());
      panel.revalidate();
      panel.repaint();
    }
  }
}
