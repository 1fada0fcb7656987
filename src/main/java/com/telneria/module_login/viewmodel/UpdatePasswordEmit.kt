/*
 * Forwards every update-password response to the LiveData scope without checking its code, unlike
 * the token-expire-time emitter, so observers must check each response themselves.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_login.model.LoginModel

class UpdatePasswordEmit(
    private val scope: LiveDataScope<HttpResponse<LoginModel>>
) : suspend (HttpResponse<LoginModel>) -> Unit {
    override suspend operator fun invoke(response: HttpResponse<LoginModel>) {
        scope.emit(response)
    }
}
