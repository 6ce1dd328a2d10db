package com.intellij.ide.options.panel;

import javax.swing.JPanel;

// Base of the option panels: keeps the model the panel shows and lays out its cards.
abstract class StringTable<M> extends JPanel {

  private final M model;

  StringTable(M model) {
    this.model = model;
  }

  M getModel() {
    return model;
  }

  abstract void initCards();
}
