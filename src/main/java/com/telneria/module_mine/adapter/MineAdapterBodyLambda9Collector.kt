package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.common.network.HttpResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MineAdapterBodyLambda9Collector(
	val lambda: MineAdapterBodyLambda9
) : FlowCollector<HttpResponse<String>> {

	/**
	 * Each response's data becomes the ticket for the token refresh. The page is opened from the
	 * callback, not here.
	 */
	override suspend fun emit(response: HttpResponse<String>) {
		H5RegisterHelper.getInstance().refreshToken(
			lambda.`$businessType`, response.data,
			MineAdapterBodyLambda9RefreshCallback(this@MineAdapterBodyLambda9Collector)
		)
	}
}
