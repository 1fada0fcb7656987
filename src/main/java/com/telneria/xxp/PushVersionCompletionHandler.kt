/*
 * Completion callback for a flow of string responses, which ignores both the collector and the
 * throwable.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PushVersionCompletionHandler {
	suspend operator fun invoke(
		flowCollector: FlowCollector<HttpResponse<String>>,
		t: Throwable?
	) {
		// Nothing to do on completion.
	}
}
