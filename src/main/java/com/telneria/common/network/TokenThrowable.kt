/*
 * Unchecked exception carrying a message and an integer code, which defaults to 0.
 */
package com.telneria.common.network

class TokenThrowable(override var message: String, var code: Int = 0) : RuntimeException()
