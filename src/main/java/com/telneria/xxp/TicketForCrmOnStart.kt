/*
 * Start hook for a TicketForCrm response flow, whose run receives the collector and does nothing
 * with it.
 */
package com.telneria.xxp

import com.telneria.common.db.data.TicketForCrm
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 开始请求处理器
 */
class TicketForCrmOnStart {
    suspend fun run(flowCollector: FlowCollector<HttpResponse<TicketForCrm>>) {
    }
}
