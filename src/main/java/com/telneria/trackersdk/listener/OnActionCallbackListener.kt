/*
 * Callback with one completion hook that carries no result or error.
 */
package com.telneria.trackersdk.listener

interface OnActionCallbackListener {
    fun onComplete()
}
