package com.telneria.common.network

/** A failed answer of the server: its message and status (-1 when the request itself failed). */
class ServerException(message: String?, val code: Int) : RuntimeException(message)
