// Plain stand-in for the host platform's protocol model of the process asking for SSH agent access: its id, executable and command line.
package com.jetbrains.codeWithMe.model

class SshRequesterProcessInfo(
  val pid: Int,
  val executable: String,
  val fullCommandLine: String,
  val processTree: String?,
)
