package com.intellij.ide.ai.terms;

// One setting of a panel: its value and whether the user approved it.
public class SettingsItem<T> {

  private final T value;
  private final boolean approved;

  public SettingsItem(T value, boolean approved) {
    this.value = value;
    this.approved = approved;
  }

  public T getValue() {
    return value;
  }

  public boolean isApproved() {
    return approved;
  }
}
