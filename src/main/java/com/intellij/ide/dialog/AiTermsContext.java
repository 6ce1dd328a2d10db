package com.intellij.ide.dialog;

// The context the AI terms dialogs and panels are created in.
public interface AiTermsContext {
}
