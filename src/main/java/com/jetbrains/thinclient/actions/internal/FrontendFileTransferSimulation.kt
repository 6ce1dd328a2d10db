package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import kotlinx.coroutines.future.await
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.CompletableFuture

// Steps of the file transfer simulation between the frontend and the host.

// Creates a temporary file of the given size to transfer.
internal fun fileOf(size: Long): File {
  val file = File.createTempFile("file-transfer-simulation", null)
  RandomAccessFile(file, "rw").use { it.setLength(size) }
  return file
}

internal suspend fun awaitFuture(future: CompletableFuture<*>) {
  future.await()
}

internal fun cleanUp(file: File) {
  file.delete()
}

// Asks the host to send a file of the given name and size to the frontend.
internal fun launchRemote(fileName: String, fileSize: Long) {
  FileTransferSimulationApi.getInstance().launchTransfer(false, fileName, fileSize)
}

internal suspend fun receiveFile(fileTransmissionService: ThinClientFileTransmission, request: FileTransmissionRequest): File? =
  fileTransmissionService.receiveFileAsync(request).await()
