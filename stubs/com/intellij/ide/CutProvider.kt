// Plain stand-in for the host platform's cut provider: marks what a component hands out for the cut action.
package com.intellij.ide

interface CutProvider
