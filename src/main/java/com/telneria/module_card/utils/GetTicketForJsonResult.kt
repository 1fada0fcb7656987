/*
 * Passes the data from a getTicketForJson response to the callback, always on the main dispatcher.
 */
package com.telneria.module_card.utils

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * getTicketForJson 请求的结果处理
 */
internal class GetTicketForJsonResult(private val callback: (json: String?) -> Unit) {
    suspend fun handle(res: HttpResponse<String>) {
        // 在主线程回调返回的数据
        withContext(Dispatchers.Main.immediate) {
            callback.invoke(res.data)
        }
    }
}
