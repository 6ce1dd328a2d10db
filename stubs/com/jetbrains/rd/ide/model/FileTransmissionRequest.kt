// Plain stand-in for the host platform's protocol model of a file transmission request: identifies one transfer between client and host.
package com.jetbrains.rd.ide.model

class FileTransmissionRequest
