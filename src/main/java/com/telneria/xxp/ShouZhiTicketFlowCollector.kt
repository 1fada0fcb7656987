/*
 * Relays ticket responses of the given type from the view model's repository into a LiveData
 * scope, and sends failures to the view model's error state.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 专用于获取 Ticket 的 Flow 收集器
 */
class ShouZhiTicketFlowCollector(
    private val viewModel: MainViewModel,
    private val type: Int
) {
    
    suspend fun collect(scope: LiveDataScope<HttpResponse<String>>) {
        // Because catch sits above onCompletion, an upstream error that catch handles reaches the
        // completion handler as a null cause.
        viewModel.ticketResitory.getTicketForSdk(type)
            .onStart { }
            .catch { e -> ShouZhiTicketErrorHandler(viewModel).handle(e) }
            .onCompletion { e -> ShouZhiTicketCompletionHandler().handle(e) }
            .collectLatest(ShouZhiTicketEmitter(scope)::emit)
    }
}
