/*
 * Writes each given response to the debug log through LogUtils, after a fixed prefix.
 */
package com.telneria.xxp

import com.blankj.utilcode.util.LogUtils
import com.telneria.common.network.HttpResponse

class SetDeviceTypeLogger {
    suspend operator fun invoke(response: HttpResponse<Any>) {
        LogUtils.d("绑定结果$response")
    }
}
