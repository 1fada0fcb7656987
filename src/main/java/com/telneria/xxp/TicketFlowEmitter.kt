/*
 * Generic emitter that forwards HTTP responses of any payload type into a LiveData builder scope.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse

/**
 * Flow 数据发射器
 */
class TicketFlowEmitter<T>(
    private val scope: LiveDataScope<HttpResponse<T>>
) {
    suspend fun emit(response: HttpResponse<T>) {
        scope.emit(response)
    }
}
