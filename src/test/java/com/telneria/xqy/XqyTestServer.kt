package com.telneria.xqy

import backend.Backend

/**
 * The signing SDK fixes its host once per process (APIConfig), so its test classes share one
 * backend stand-in, started on first use.
 */
object XqyTestServer {
    val backend: Backend by lazy { Backend.start() }
}
