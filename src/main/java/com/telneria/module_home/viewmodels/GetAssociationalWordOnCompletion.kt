package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.AssociationalWordModel
import kotlinx.coroutines.flow.FlowCollector

// Nothing to do when the request completes.
suspend fun FlowCollector<HttpResponse<AssociationalWordModel>>.getAssociationalWordOnCompletion(it: Throwable?) {

}
