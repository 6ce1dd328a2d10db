// Plain stand-in for the host platform's paste provider: marks what a component hands out for the paste action.
package com.intellij.ide

interface PasteProvider
