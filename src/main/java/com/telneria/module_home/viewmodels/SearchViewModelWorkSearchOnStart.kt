/*
 * Supplies the work-search start handler; its body is empty, so nothing runs before the request
 * begins.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.search.WorkSearchModel

import kotlinx.coroutines.flow.FlowCollector

internal fun workSearchOnStart(): suspend FlowCollector<HttpResponse<WorkSearchModel>>.() -> Unit  = {

}
