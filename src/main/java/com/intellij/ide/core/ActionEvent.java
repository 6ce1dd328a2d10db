package com.intellij.ide.core;

// What the message stores answer for: a product the dialogs deal with (see ActionEvent2).
public interface ActionEvent {
}
