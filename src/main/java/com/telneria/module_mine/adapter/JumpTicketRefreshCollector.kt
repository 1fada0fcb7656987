/*
 * Handles one ticket response by passing its data, which may be null, to
 * H5RegisterHelper.refreshToken under type. Both outcomes hide owner's loading UI, and only
 * success runs callBackSuccess first.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.LogUtil

internal class JumpTicketRefreshCollector(private val type: String, val callBackSuccess: () -> Unit, val owner: MineAdapter) {
    /**
     * The operator invoke lets callers apply an instance directly, as collector(response).
     */
    operator fun invoke(value: HttpResponse<String?>) {
        val ticketData = value.data
        H5RegisterHelper.getInstance().refreshToken(type, ticketData, object :
            RefreshTokenCallback {
            override fun onSuccess(businessType: String?, msg: String?) {
                callBackSuccess.invoke()
                owner.fragment.showLoadingUI(false)
            }

            override fun onFailure(businessType: String?, msg: String?) {
                owner.fragment.showLoadingUI(false)
                // A null msg falls back to a fixed text.
                val showMsg = msg ?: "mag参数为空"
                LogUtil.d("msg---->", "商城、商旅获取接口信息失败：$showMsg")
            }
        })
    }
}
