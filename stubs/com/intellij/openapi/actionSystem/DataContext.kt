// Plain stand-in for the host platform's DataContext: the context an action runs in, with no data behind it here.
package com.intellij.openapi.actionSystem

interface DataContext
