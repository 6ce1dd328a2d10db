// Plain stand-in for the host platform's DumbAwareAction: an action that also runs while indexes are being built.
package com.intellij.openapi.project

import com.intellij.openapi.actionSystem.AnAction

abstract class DumbAwareAction : AnAction()
