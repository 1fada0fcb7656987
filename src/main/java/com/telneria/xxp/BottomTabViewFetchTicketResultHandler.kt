/*
 * Broadcasts the data of a successful ticket response through BusUtils under a fixed tag.
 */
package com.telneria.xxp

import com.blankj.utilcode.util.BusUtils
import com.telneria.common.network.HttpResponse

internal class BottomTabViewFetchTicketResultHandler {
    suspend operator fun invoke(result: HttpResponse<String>) {
        // Only subscribers registered with exactly this tag string receive the data.
        BusUtils.post("请求ticket成功", result.data)
    }
}
