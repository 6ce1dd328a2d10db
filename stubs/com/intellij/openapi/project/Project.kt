// Plain stand-in for the host platform's Project: identifies the project a pane belongs to.
package com.intellij.openapi.project

interface Project
