// Plain stand-in for the host platform's BeControl: the base of the UI automation model's controls.
package com.jetbrains.ide.model.uiautomation

open class BeControl
