/*
 * Generic callback that receives either a typed success value or a Throwable.
 */
package com.telneria.trackersdk.listener

interface OnObserverCallbackListener<T> {
    fun onSuccess(t: T)

    fun onError(e: Throwable)
}
