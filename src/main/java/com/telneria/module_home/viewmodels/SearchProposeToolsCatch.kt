/*
 * Passes a proposed-tools flow failure to the view model; it emits nothing, so the LiveData keeps
 * its previous value.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<List<ComUsedFoldModel>>>.searchProposeToolsCatch(
    model: HomeViewModel,
    e: Throwable
) {
    model.handleError(e)
}
