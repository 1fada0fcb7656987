/*
 * Fetches a ticket for an inner link and passes its data, tagged with type, to the H5 token
 * refresher. A request error ends the flow before any refresh is tried. Refresh results come back
 * through the callback.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

suspend fun JumpTicketForChangeFlow(
    inlineAdapter:MineAdapter,
    link:InnerLink,
    adapter: MineAdapter,
    type:String,
    callBackSuccess:()-> Unit
){
    suspend fun refreshTicket() {
        // A request error hides loading on inlineAdapter's fragment, but callback results hide it
        // on adapter's fragment. If the two adapters differ, each path clears a different
        // indicator.
        inlineAdapter.repository.getTicketForRequest(link.businessId,link.ticketParameters)
            .catch {
                // catch only sees errors from the ticket request upstream. An exception thrown
                // inside the collectLatest block below reaches the caller instead.
                it.handleExceptionWithMain()
                inlineAdapter.fragment.showLoadingUI(false)
            }
            .collectLatest { response ->
                H5RegisterHelper.getInstance().refreshToken(
                    type,
                    response.data,
                    object :
                        RefreshTokenCallback {
                        override fun onSuccess(
                            businessType: String?,
                            msg: String?
                        ) {
                            // callBackSuccess runs before loading is hidden, so if it throws, the
                            // indicator stays visible.
                            callBackSuccess()
                            adapter.fragment.showLoadingUI(false)
                        }
                        override fun onFailure(
                            businessType: String?,
                            msg: String?
                        ) {
                            adapter.fragment.showLoadingUI(false)
                            // On failure the code only logs and hides loading, never calling
                            // callBackSuccess. A null msg is replaced by a fixed fallback text.
                            LogUtil.d(
                                "msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空")
                            )

                        }
                    })
            }
    }

    refreshTicket()
}
