/*
 * Emits a login info response only when its code is 200; any other response is dropped.
 */
package com.telneria.xxp

import androidx.lifecycle.LiveDataScope

import com.telneria.common.network.HttpResponse
import com.telneria.export.mine.LoginInfoModel

internal suspend fun LiveDataScope<HttpResponse<LoginInfoModel>>.emitLoginInfo(it: HttpResponse<LoginInfoModel>) {
    if (it.code == 200) {
        this@emitLoginInfo.emit(it)
    }
}
