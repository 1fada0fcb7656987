/*
 * Error callback for untyped responses, which drops the throwable and emits nothing to the
 * collector.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SendLocationErrorHandler {
	suspend operator fun invoke(
		flowCollector: FlowCollector<HttpResponse<Any>>,
		t: Throwable
	) {
		// Errors are ignored.
	}
}
