package com.intellij.ide.ai;

import com.intellij.ide.core.ActionEvent;

// A product the licensing dialogs deal with, known by its product code.
public final class ActionEvent2 implements ActionEvent {

  // The entry that stands for all plugins rather than one product.
  public static final ActionEvent2 PLUGINS = new ActionEvent2(null, true);

  private final String productCode;
  private final boolean free;

  public ActionEvent2(String productCode, boolean free) {
    this.productCode = productCode;
    this.free = free;
  }

  public static boolean isFree(long key, ActionEvent2 item) {
    return item.free;
  }

  public String getProductCode(char keyHigh, int keyMiddle, char keyLow) {
    return productCode;
  }
}
