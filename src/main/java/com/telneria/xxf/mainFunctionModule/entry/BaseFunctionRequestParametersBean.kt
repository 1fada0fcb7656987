package com.telneria.xxf.mainFunctionModule.entry

/**
 * Caller-side data of a function page's request (sent back with its reply, never to the server).
 * isFailed: when true, a failed reply takes the page to the abnormal or no-permission page.
 */
class BaseFunctionRequestParametersBean(private val isFailed: Boolean? = true) {
    fun isFailed(): Boolean? = isFailed
}
