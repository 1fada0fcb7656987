/*
 * Upload callback that receives a boolean response, an error, or completion.
 */
package com.telneria.trackersdk.listener

import com.telneria.trackersdk.net.bean.BTResponse

interface OnEventUploadListener {
    fun onSuccess(rsp: BTResponse<Boolean>)

    fun onError(e: Throwable)

    fun onComplete()
}
