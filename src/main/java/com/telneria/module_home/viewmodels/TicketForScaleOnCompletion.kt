/*
 * Runs when the ticket flow ends, normally or by cancellation; does nothing.
 */
package com.telneria.module_home.viewmodels

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<HttpResponse<String>>.ticketForScaleOnCompletion(cause: Throwable?) {

}
