package com.intellij.ide.ai.terms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

// Holds the settings items of a panel by key and tells the listeners of a key when its item changes.
@SuppressWarnings("rawtypes")
public class PanelModel {

  // Key of the item that says which card the panel shows.
  public static final String CARD_KEY = "card";

  private final Map<String, SettingsItem> items = new HashMap<>();
  private final Map<String, List<Consumer<SettingsItem>>> listeners = new HashMap<>();

  // Adds the listener of the key and passes it the current item, if there is one.
  public void initialize(String key, Consumer<SettingsItem> listener) {
    listeners.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
    SettingsItem item = items.get(key);
    if (item != null) {
      listener.accept(item);
    }
  }

  public void set(String key, SettingsItem item) {
    items.put(key, item);
    for (Consumer<SettingsItem> listener : listeners.getOrDefault(key, List.of())) {
      listener.accept(item);
    }
  }
}
