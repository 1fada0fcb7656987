/*
 * Passes a ticket flow failure to the view model without emitting, leaving the LiveData unchanged.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<String>>.ticketForScaleCatch(
    model: HomeViewModel,
    e: Throwable
) {
    model.handleError(e)
}
