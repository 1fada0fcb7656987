package com.telneria.core.network

/** Recruiting's expired-token error: the common network one. */
typealias TokenThrowable = com.telneria.common.network.TokenThrowable
