/*
 * Sends the response's data to H5RegisterHelper to refresh the token for one business type, and
 * reports the outcome through a callback.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.LogUtil

/**
 * 用返回的票据刷新token
 */
internal suspend fun HttpResponse<String>.refreshTokenFromResponse(
    type:String, callBackSuccess: () -> Unit,
    mineAdapter:MineAdapter
) {
    H5RegisterHelper.getInstance().refreshToken(type, data, object : RefreshTokenCallback {
        override fun onSuccess(businessType: String?, msg: String?) {
            // The caller's action runs before the loading indicator is hidden.
            callBackSuccess()
            mineAdapter.fragment.showLoadingUI(false)
        }

        override fun onFailure(businessType: String?, msg: String?) {
            mineAdapter.fragment.showLoadingUI(false)
            // On failure the caller is not notified; a fallback text is logged when msg is null.
            LogUtil.d("msg---->", "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}")
        }
    })
}
