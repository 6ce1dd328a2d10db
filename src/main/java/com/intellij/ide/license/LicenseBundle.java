package com.intellij.ide.license;

import java.text.MessageFormat;
import java.util.ResourceBundle;

// Messages of the licensing UI, looked up in the messages.LicenseBundle resource bundle.
public final class LicenseBundle {

  private static final String BUNDLE = "messages.LicenseBundle";

  private LicenseBundle() {
  }

  public static String message(char keyHigh, int keyMiddle, char keyLow, String key, Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), params);
  }
}
