// Plain stand-in for the host platform's rd model of the request to save all documents.
package com.jetbrains.rd.ide.model

class RdSaveAllRequest : RdRequest()
