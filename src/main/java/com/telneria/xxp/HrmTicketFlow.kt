/*
 * Emits each ticket response fetched for the given type into LiveData, and sends upstream failures
 * to the view model's error handler.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.HttpResponse

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<HttpResponse<String>>.collectHrmTicket(self: MainViewModel, type: Int) {
    // Exceptions thrown while emitting inside collectLatest are not caught here.
    self.ticketResitory.getTicketForSdk(type)
        .onStart { }
        .catch { self.handleError(it) }
        .onCompletion { }
        .collectLatest { this@collectHrmTicket.emitHrmTicket(it) }
}
