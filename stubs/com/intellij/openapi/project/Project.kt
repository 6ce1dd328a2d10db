// Plain stand-in for the host platform's project: the open project that background tasks belong to.
package com.intellij.openapi.project

interface Project
