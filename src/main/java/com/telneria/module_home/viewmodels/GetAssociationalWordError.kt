/*
 * Handles a failed associational-word flow by passing the throwable to the view model's
 * handleError, without emitting anything to the collector.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.AssociationalWordModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<HttpResponse<AssociationalWordModel>>.getAssociationalWordError(
    model: HomeViewModel,
    it: Throwable
) {
    model.handleError(it)
}
