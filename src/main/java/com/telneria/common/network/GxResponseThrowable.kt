/*
 * Unchecked exception whose message handleException turns into user-facing text.
 */
package com.telneria.common.network

class GxResponseThrowable : RuntimeException {

    constructor(message: String?,code: Int) : super(message)

    constructor(message: String?,cause: Throwable?) : super(message, cause)

    constructor(cause: Throwable?) : super(cause)
}
