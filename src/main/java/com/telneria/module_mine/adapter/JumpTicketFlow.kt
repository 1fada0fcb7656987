/*
 * Requests a ticket for link.businessId and link.ticketParameters and passes each emitted
 * response's data to H5RegisterHelper.refreshToken under type. The loading UI is hidden on every
 * outcome, and callBackSuccess runs only when the refresh reports success.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class JumpTicketFlow(val adapter: MineAdapter, val link: InnerLink, val owner: MineAdapter, private val type: String, val callBackSuccess: () -> Unit) {
    suspend fun execute() {
        adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch { error ->
                handleExceptionWithMain(error)
                // Hides loading through adapter's fragment, while the callbacks below use owner's.
                // This catch sees only repository errors, not exceptions thrown inside
                // collectLatest.
                adapter.fragment.showLoadingUI(false)
            }
            .collectLatest {
                val ticketData = it.data
                H5RegisterHelper.getInstance().refreshToken(type, ticketData, object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        // Success callback runs before loading is hidden.
                        callBackSuccess.invoke()
                        owner.fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        owner.fragment.showLoadingUI(false)
                        // A null msg is logged as a fixed fallback text.
                        val showMsg = msg?:"mag参数为空"
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：$showMsg")
                    }
                })
            }
    }
}
