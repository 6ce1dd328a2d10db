// Plain stand-in for the host platform's project: an open project the frontend works with.
package com.intellij.openapi.project

interface Project
