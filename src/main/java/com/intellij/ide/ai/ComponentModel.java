package com.intellij.ide.ai;

// A component of an action context, belonging to one product.
public class ComponentModel {

  private final ActionEvent2 registry;

  public ComponentModel(ActionEvent2 registry) {
    this.registry = registry;
  }

  public ActionEvent2 getRegistry(char keyHigh, int keyMiddle, char keyLow) {
    return registry;
  }
}
