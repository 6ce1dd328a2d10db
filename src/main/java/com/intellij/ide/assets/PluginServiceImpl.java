package com.intellij.ide.assets;

import com.intellij.ide.ai.ActionEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

// The plugin service: its action contexts by product, in the order they were added.
class PluginServiceImpl {

  final Map<ActionEvent2, FeatureFlags> actionContexts = new LinkedHashMap<>();
}
