// Plain stand-in for the host platform's open-project options.
package com.intellij.ide.impl

class OpenProjectTask
