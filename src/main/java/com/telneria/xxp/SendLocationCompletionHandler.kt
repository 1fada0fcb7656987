/*
 * Takes a collector of untyped responses and a non-null throwable, and does nothing with either.
 */
package com.telneria.xxp

import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class SendLocationCompletionHandler {
	suspend operator fun invoke(
		flowCollector: FlowCollector<HttpResponse<Any>>,
		t: Throwable
	) {
		// Errors are ignored.
	}
}
