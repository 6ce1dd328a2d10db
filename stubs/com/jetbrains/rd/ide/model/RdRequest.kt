// Plain stand-in for the host platform's rd model base of a frontend-to-backend request.
package com.jetbrains.rd.ide.model

abstract class RdRequest
