/*
 * Fetches a ticket through adapter.repository for link.businessId and link.ticketParameters, then
 * calls H5RegisterHelper.refreshToken with type and each emitted response's data. Every path hides
 * the loading UI, and callBackSuccess fires only on refresh success, ahead of hiding loading.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class JumpTicketRefreshFlow(val adapter: MineAdapter, val link: InnerLink, val owner: MineAdapter, val type: String, val callBackSuccess: () -> Unit) {
    /**
     * Suspends until the ticket flow completes, collecting in the caller's coroutine.
     */
    suspend fun execute() {
        adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch { e ->
                handleExceptionWithMain(e)
                // Upstream failures end the flow here: the error is handled, loading is hidden via
                // adapter's fragment, and no refresh or callBackSuccess happens.
                adapter.fragment.showLoadingUI(false)
            }
            .collectLatest {
                val ticketData = it.data
                H5RegisterHelper.getInstance().refreshToken(type, ticketData, object :
                    RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        callBackSuccess.invoke()
                        owner.fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        owner.fragment.showLoadingUI(false)
                        val showMsg = msg ?: "mag参数为空"
                        LogUtil.d(
                            "msg---->",
                            "商城、商旅获取接口信息失败：$showMsg"
                        )
                    }
                })
            }
    }
}
