/*
 * Fetches a ticket string of the given type from the ticket repository and forwards each response
 * into the enclosing LiveData, sending upstream failures to the view model's error handler.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun LiveDataScope<HttpResponse<String>>.ticketForScale(model: HomeViewModel, type: Int) {
    model.ticketResitorys.getTicketForSdk(type)
        .onStart { ticketForScaleOnStart() }
        .catch { ticketForScaleCatch(model, it) }
        .onCompletion { ticketForScaleOnCompletion(it) }
        .collectLatest { ticketForScaleEmit(it) }
}
