package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.ZTHttpResponse

class TokenExpireTimeEmit(
    private val scope: LiveDataScope<ZTHttpResponse<Any>>
) : suspend (ZTHttpResponse<Any>) -> Unit {
    // Only successful responses (code 200) are published to the LiveData.
    override suspend operator fun invoke(response: ZTHttpResponse<Any>) {
        // Any other code is dropped without emitting, so observers receive nothing for it.
        if (response.code == 200)
            scope.emit(response)
    }
}
