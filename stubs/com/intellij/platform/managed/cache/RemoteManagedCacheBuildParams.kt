// Plain stand-in for the host platform's remote cache build parameters: the serialization version of the entries.
package com.intellij.platform.managed.cache

data class RemoteManagedCacheBuildParams(val serDeVersion: Int)
