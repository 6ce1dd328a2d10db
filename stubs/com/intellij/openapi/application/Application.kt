// Plain stand-in for the host platform's Application: the running IDE application, only as a type here.
package com.intellij.openapi.application

interface Application
