/*
 * Handles a failed IM refresh from a flow of HttpResponse<String> by handing the throwable to
 * handleExceptionWithMain.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleExceptionWithMain
import kotlinx.coroutines.flow.FlowCollector

internal class BottomTabViewRefreshImErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<HttpResponse<String>>, e: Throwable) {
        e.handleExceptionWithMain()
    }
}
