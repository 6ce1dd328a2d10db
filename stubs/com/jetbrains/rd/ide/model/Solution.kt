// Plain stand-in for the host platform's rd model of a solution (an opened backend project).
package com.jetbrains.rd.ide.model

class Solution
