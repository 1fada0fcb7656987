/*
 * Error callback for a flow of string responses, which drops the throwable without logging it.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PushVersionErrorHandler {
	suspend operator fun invoke(
		flowCollector: FlowCollector<HttpResponse<String>>,
		t: Throwable
	) {
		// Errors are ignored.
	}
}
