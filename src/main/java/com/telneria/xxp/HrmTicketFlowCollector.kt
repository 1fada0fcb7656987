/*
 * A flow-builder block written as a class. Invoking it emits nothing and returns at once.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse

import kotlinx.coroutines.flow.FlowCollector

class HrmTicketFlowCollector : suspend FlowCollector<HttpResponse<String>>.() -> Unit {
    override suspend fun invoke(collector: FlowCollector<HttpResponse<String>>) {
    }
}
