package com.intellij.ide.dialog;

import com.intellij.ide.ai.ComponentStore;

// The message store that gives the default messages, used where no product has its own.
public interface ErrorReporter extends ComponentStore {
}
