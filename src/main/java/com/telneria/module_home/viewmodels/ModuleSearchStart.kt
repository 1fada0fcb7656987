/*
 * Accepts the collector of a module search response flow, using the same collector type as
 * ModuleSearchCatch and ModuleSearchCompletion.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.ComSearchModel

import kotlinx.coroutines.flow.FlowCollector

class ModuleSearchStart {
    operator fun invoke(flowCollector: FlowCollector<HttpResponse<MutableList<ComSearchModel>>?>) {

    }
}
