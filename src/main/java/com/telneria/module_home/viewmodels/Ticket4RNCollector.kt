/*
 * Bridges a flow to LiveData: each collected HTTP response has its data string emitted through the
 * wrapped LiveData builder scope.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class Ticket4RNCollector(
    private val flowScope: LiveDataScope<String>
) : FlowCollector<HttpResponse<String>> {
    override suspend fun emit(value: HttpResponse<String>) {
        flowScope.emit(value.data)
    }

}
