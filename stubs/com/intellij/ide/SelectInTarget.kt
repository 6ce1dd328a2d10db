// Plain stand-in for the host platform's "select in" target: marks what a project view pane offers for selecting files.
package com.intellij.ide

interface SelectInTarget
