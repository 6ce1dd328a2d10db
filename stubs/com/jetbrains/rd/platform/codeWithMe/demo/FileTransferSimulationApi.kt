// Plain stand-in for the host platform's file transfer simulation API: reports on stderr each transfer it is asked to launch on the host.
package com.jetbrains.rd.platform.codeWithMe.demo

class FileTransferSimulationApi {
  fun launchTransfer(front2Back: Boolean, fileName: String, fileSize: Long) {
    System.err.println("File transfer simulation: ${if (front2Back) "client to host" else "host to client"}, $fileName, $fileSize bytes")
  }

  companion object {
    private val instance = FileTransferSimulationApi()

    fun getInstance(): FileTransferSimulationApi = instance
  }
}
