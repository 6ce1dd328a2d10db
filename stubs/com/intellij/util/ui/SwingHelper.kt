// Plain stand-in for the host platform's SwingHelper: builds read-only HTML viewer panes.
package com.intellij.util.ui

import javax.swing.JEditorPane

object SwingHelper {
  class HtmlViewerBuilder {
    fun create(): JEditorPane {
      val pane = JEditorPane("text/html", "")
      pane.isEditable = false
      pane.isOpaque = false
      return pane
    }
  }
}
