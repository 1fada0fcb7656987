/*
 * Passes a response on to the LiveData scope only when its code is 200, and silently drops any
 * other code.
 */
package com.telneria.xxp

class TokenExpireEmitter {
    suspend operator fun invoke(
        scope: androidx.lifecycle.LiveDataScope<com.telneria.common.network.ZTHttpResponse<Any>>,
        response: com.telneria.common.network.ZTHttpResponse<Any>
    ) {
        if (response.code == 200) { scope.emit(response) }
    }
}
