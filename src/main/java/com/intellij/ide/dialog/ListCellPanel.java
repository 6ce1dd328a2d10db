package com.intellij.ide.dialog;

import java.awt.LayoutManager;

import javax.swing.JPanel;

// The panel a list cell renderer puts one cell's parts in.
final class ListCellPanel extends JPanel {

  ListCellPanel(PluginListCellRenderer renderer, LayoutManager layout) {
    super(layout);
  }
}
