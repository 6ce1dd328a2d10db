// Plain stand-in for the host platform's tree node base: a node of a project view tree wrapping its value.
package com.intellij.ide.util.treeView

abstract class AbstractTreeNode<T>(val value: T)
