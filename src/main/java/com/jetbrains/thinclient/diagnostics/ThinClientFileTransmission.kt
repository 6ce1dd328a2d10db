package com.jetbrains.thinclient.diagnostics

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

// Hands files over between the sending and the receiving side of file transmission requests;
// the receiver gets its own copy of the sent file.
class ThinClientFileTransmission {
  private val transfers = ConcurrentHashMap<FileTransmissionRequest, CompletableFuture<File>>()

  // Copies the file for the request in the background; the future completes with the copy once it is handed over.
  fun sendFileAsync(file: File, request: FileTransmissionRequest): CompletableFuture<File> =
    transfer(request).completeAsync { file.copyTo(File.createTempFile("transmission", file.name), true) }

  fun receiveFileAsync(request: FileTransmissionRequest): CompletableFuture<File> = transfer(request)

  private fun transfer(request: FileTransmissionRequest): CompletableFuture<File> =
    transfers.computeIfAbsent(request) { CompletableFuture() }
}
