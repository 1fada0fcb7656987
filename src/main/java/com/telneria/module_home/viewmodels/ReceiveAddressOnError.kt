/*
 * Error handler for a flow of receive-address responses: it ignores the collector and passes the
 * throwable to the view model's handleError.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.model.ReceiveAddressModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

class ReceiveAddressOnError(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<HttpResponse<List<ReceiveAddressModel>>>,
        e: Throwable
    ) {
        viewModel.handleError(e)
    }
}
