package com.telneria.xxp

import com.telneria.common.network.HttpResponse

internal class SendLocationIgnoredResponseHandler {
	/**
	 * A second no-op response hook for location sends; the response is discarded.
	 */
	suspend operator fun invoke(responseBean: HttpResponse<Any>) {
		// The response is not used.
	}
}
