/*
 * Runs when the proposed-tools flow ends, with a null cause after normal completion or a caught
 * failure; it does nothing.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.db.data.ComUsedFoldModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<List<ComUsedFoldModel>>>.searchProposeToolsOnCompletion(
    cause: Throwable?
) {
}
