package com.telneria.xxp

import com.telneria.common.network.HttpResponse

internal class SendLocationResponseHandler {
	/**
	 * Success hook for location sends; the response is discarded.
	 */
	suspend operator fun invoke(responseBean: HttpResponse<Any>) {
		// The response is not used.
	}
}
