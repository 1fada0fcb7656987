/*
 * Requests a ticket for the link's businessId and parameters, then refreshes the H5 token of the
 * given type with the ticket data. Request errors stop before any refresh. Refresh success or
 * failure is reported through a callback that clears the loading indicator.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun JumpTicketForChangeRefresh(
    inlineAdapter:MineAdapter,
    link:InnerLink,
    adapter: MineAdapter,
    type:String,
    callBackSuccess:()-> Unit
){
    suspend fun refreshTicket() {
        // Errors hide loading via inlineAdapter.fragment, while callback outcomes use
        // adapter.fragment. If the adapters differ, each path clears a different fragment's
        // indicator.
        inlineAdapter.repository.getTicketForRequest(link.businessId,link.ticketParameters)
            .catch {
                // Flow.catch handles only upstream failures from getTicketForRequest. Exceptions
                // raised in the collector below propagate out of this function.
                it.handleExceptionWithMain()
                inlineAdapter.fragment.showLoadingUI(false)
            }
            .collectLatest { ticket ->
                H5RegisterHelper.getInstance().refreshToken(
                    type,
                    ticket.data,
                    object :
                        RefreshTokenCallback {
                        override fun onSuccess(
                            businessType: String?,
                            msg: String?
                        ) {
                            // The caller's action runs first; if it throws, showLoadingUI(false)
                            // is skipped and loading stays shown.
                            callBackSuccess()
                            adapter.fragment.showLoadingUI(false)
                        }
                        override fun onFailure(
                            businessType: String?,
                            msg: String?
                        ) {
                            // Failure never invokes callBackSuccess. It hides loading and logs at
                            // debug level, substituting fallback text when msg is null.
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
