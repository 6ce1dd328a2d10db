package com.intellij.ide.consent;

// The cards a terms panel can show.
public enum CardType {
  TERMS,
  FIX_INFORMATION
}
