/*
 * Sends the exception from a failed follow request to the shared handleExceptionWithMain handler.
 */
package com.telneria.module_card.view

import com.telneria.common.network.HttpResponse
import com.telneria.common.network.handleExceptionWithMain
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleFollowError(it: FlowCollector<HttpResponse<String>>, e: Throwable) {
    handleExceptionWithMain(e)
}
