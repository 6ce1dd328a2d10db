// Plain stand-in for the host platform's ActionGroup: a group of actions shown together, e.g. in a popup menu.
package com.intellij.openapi.actionSystem

open class ActionGroup
