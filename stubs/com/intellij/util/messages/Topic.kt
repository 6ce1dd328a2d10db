// Plain stand-in for the host platform's message bus topic: names a channel and the listener interface its subscribers implement.
package com.intellij.util.messages

class Topic<L>(val displayName: String, val listenerClass: Class<L>)
