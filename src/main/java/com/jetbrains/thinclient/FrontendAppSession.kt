package com.jetbrains.thinclient

import com.jetbrains.rdclient.client.ClientAppSession

/**
 * The frontend application session requests are sent on, or null before the client has connected
 */
fun getFrontendAppSessionOrNull(): ClientAppSession? = ClientAppSession.current
