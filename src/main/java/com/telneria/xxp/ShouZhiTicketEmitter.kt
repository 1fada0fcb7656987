/*
 * Wraps a LiveData builder scope so that a flow's HTTP responses can be pushed into it one at a
 * time.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse

/**
 * 专用于 getShouZhiTicketFlow 的 Flow 数据发射器
 */
class ShouZhiTicketEmitter(
    private val scope: LiveDataScope<HttpResponse<String>>
) {
    suspend fun emit(response: HttpResponse<String>) {
        scope.emit(response)
    }
}
