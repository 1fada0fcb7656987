/*
 * Start hook for a flow of receive-address responses; invoking it emits nothing and leaves the
 * collector untouched.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.model.ReceiveAddressModel
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

class ReceiveAddressOnStart {
    suspend operator fun invoke(collector: FlowCollector<HttpResponse<List<ReceiveAddressModel>>>) {

    }
}
