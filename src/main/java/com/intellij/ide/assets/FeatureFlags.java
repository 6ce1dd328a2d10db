package com.intellij.ide.assets;

import com.intellij.ide.ai.ComponentModel;
import com.intellij.ide.ai.ComponentStore;

import java.util.List;

// One action context of the plugin service: its components, the primary one of them, and its message store.
class FeatureFlags {

  private final List<ComponentModel> components;
  private final ComponentModel primaryComponent;
  private final ComponentStore store;

  FeatureFlags(List<ComponentModel> components, ComponentModel primaryComponent, ComponentStore store) {
    this.components = components;
    this.primaryComponent = primaryComponent;
    this.store = store;
  }

  List<ComponentModel> getComponents(long key) {
    return components;
  }

  ComponentModel getPrimaryComponent(char keyHigh, int keyMiddle, char keyLow) {
    return primaryComponent;
  }

  ComponentStore getStore(char keyHigh, int keyMiddle, char keyLow) {
    return store;
  }
}
