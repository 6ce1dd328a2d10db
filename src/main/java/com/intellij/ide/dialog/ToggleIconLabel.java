package com.intellij.ide.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JLabel;

// An icon that toggles on click: it shows the toggled icon (if any) while on, and runs the action on each click.
final class ToggleIconLabel extends JLabel {

  private boolean toggled;

  private ToggleIconLabel(Icon toggledIcon, Icon icon, Runnable action) {
    super(icon);
    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        toggled = !toggled;
        setIcon(toggled && toggledIcon != null ? toggledIcon : icon);
        action.run();
      }
    });
  }

  static ToggleIconLabel create(char keyHigh, int keyMiddle, char keyLow, Icon toggledIcon, Icon icon,
                                Runnable action) {
    return new ToggleIconLabel(toggledIcon, icon, action);
  }
}
