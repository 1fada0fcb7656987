/*
 * A block shaped like a flow completion handler. It ignores the collector and any exception, so
 * completion has no effect.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse

import kotlinx.coroutines.flow.FlowCollector

class HrmTicketFlowCompletion : suspend FlowCollector<HttpResponse<String>>.(Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<String>>, exception: Throwable?) {

    }
}
