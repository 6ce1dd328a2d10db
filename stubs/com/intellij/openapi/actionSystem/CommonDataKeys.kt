// Plain stand-in for the host platform's common data keys: the selected virtual file(s).
package com.intellij.openapi.actionSystem

import com.intellij.openapi.vfs.VirtualFile

object CommonDataKeys {
  val VIRTUAL_FILE: DataKey<VirtualFile> = DataKey.create("virtualFile")
  val VIRTUAL_FILE_ARRAY: DataKey<Array<VirtualFile>> = DataKey.create("virtualFileArray")
}
