// Plain stand-in for the host platform's cached tree node: a node shown from the saved presentation before the real tree loads.
package com.intellij.ide.util.treeView

class CachedTreePresentationNode(val text: String, val extraAttributes: Map<String, String>)
