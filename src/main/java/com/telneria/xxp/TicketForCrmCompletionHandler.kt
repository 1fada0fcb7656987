/*
 * Completion hook on a collector of TicketForCrm responses that receives a nullable cause and
 * takes no action.
 */
package com.telneria.xxp

import com.telneria.common.db.data.TicketForCrm
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * 完成处理器
 */
class TicketForCrmCompletionHandler {
    suspend fun FlowCollector<HttpResponse<TicketForCrm>>.handle(e: Throwable?) {
    }
}
