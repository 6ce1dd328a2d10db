package com.intellij.ide.core.dialog;

// The settings of the messages a store gives.
public interface MessageSettings {
}
