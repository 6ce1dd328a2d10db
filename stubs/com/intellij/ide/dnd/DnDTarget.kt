// Plain stand-in for the host platform's drop target: marks what can be registered to receive drops.
package com.intellij.ide.dnd

interface DnDTarget
