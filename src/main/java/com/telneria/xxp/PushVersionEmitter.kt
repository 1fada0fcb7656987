/*
 * Passes each string response to the wrapped LiveData scope, which makes it that LiveData's value.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse

internal class PushVersionEmitter(
	private val scope:LiveDataScope<HttpResponse<String>>
) {
	suspend operator fun invoke(responseBean: HttpResponse<String>) {
		scope.emit(responseBean)
	}
}
