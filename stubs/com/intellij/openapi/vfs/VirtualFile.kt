// Plain stand-in for the host platform's VirtualFile: the file a project view node stands for.
package com.intellij.openapi.vfs

abstract class VirtualFile
