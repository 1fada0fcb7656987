/*
 * Obtains a ticket for the inner link and feeds its data into the H5 token refresh for the given
 * type. A failed ticket request ends the flow with no refresh. Refresh success or failure arrives
 * through a callback that clears loading.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun JumpTicketForChangeRefreshAlt(
    inlineAdapter:MineAdapter,
    link:InnerLink,
    adapter: MineAdapter,
    type:String,
    callBackSuccess:()-> Unit
){
    suspend fun refreshTicket() {
        // Request failures hide loading on inlineAdapter.fragment, but callback outcomes hide it
        // on adapter.fragment. When the adapters differ, each path hides a separate indicator.
        inlineAdapter.repository.getTicketForRequest(link.businessId,link.ticketParameters)
            .catch {
                // This catch covers only the upstream ticket request. Anything thrown inside
                // collectLatest escapes to the caller.
                it.handleExceptionWithMain()
                inlineAdapter.fragment.showLoadingUI(false)
            }
            .collectLatest { ticket ->
                H5RegisterHelper.getInstance().refreshToken(
                    type,
                    ticket.data,
                    object : RefreshTokenCallback {
                        override fun onSuccess(
                            businessType: String?,
                            msg: String?
                        ) {
                            // Invoked before hiding loading, so an exception here leaves the
                            // indicator visible.
                            callBackSuccess()
                            adapter.fragment.showLoadingUI(false)
                        }
                        override fun onFailure(
                            businessType: String?,
                            msg: String?
                        ) {
                            // The failure path skips callBackSuccess and only clears loading and
                            // writes a debug log. A null msg becomes fixed fallback text.
                            adapter.fragment.showLoadingUI(false)
                            LogUtil.d(
                                "msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空")
                            )

                        }
                    })
            }
    }

    refreshTicket()
}
