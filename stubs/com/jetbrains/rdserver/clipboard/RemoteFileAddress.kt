// Plain stand-in for the host platform's remote file address conversion: turns a local path into a system-independent address.
package com.jetbrains.rdserver.clipboard

import java.io.File

fun String.toRemoteFileAddress(): String = replace(File.separatorChar, '/')
