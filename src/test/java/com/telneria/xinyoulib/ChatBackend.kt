package com.telneria.xinyoulib

import backend.Backend

/**
 * One backend stand-in for all chat tests of a run: the chat library builds its HTTP client once,
 * against the server root of the first backend it sees, so it stays up until the JVM ends.
 */
object ChatBackend {
    val backend: Backend by lazy { Backend.start() }
}
