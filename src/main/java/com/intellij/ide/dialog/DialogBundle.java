package com.intellij.ide.dialog;

import java.text.MessageFormat;
import java.util.ResourceBundle;

// Messages of the dialogs, looked up in the messages.DialogBundle resource bundle.
final class DialogBundle {

  private static final String BUNDLE = "messages.DialogBundle";

  private DialogBundle() {
  }

  static String message(char keyHigh, int keyMiddle, char keyLow, String key, Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), params);
  }
}
