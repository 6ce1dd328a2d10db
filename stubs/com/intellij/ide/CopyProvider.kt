// Plain stand-in for the host platform's copy provider: marks what a component hands out for the copy action.
package com.intellij.ide

interface CopyProvider
