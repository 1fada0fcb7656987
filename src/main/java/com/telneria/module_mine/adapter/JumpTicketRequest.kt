/*
 * Fetches a ticket for the link's business and ticket parameters from the owner's repository, then
 * passes it with the given type to H5RegisterHelper to refresh a token. The fragment's loading UI
 * is hidden on every path: request error, refresh success or refresh failure.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class JumpTicketRequest(private val owner: MineAdapter, private val link: InnerLink, private val adapter: MineAdapter, private val type: String, private val callBackSuccess: () -> Unit) {
    suspend fun execute() {
         owner.repository.getTicketForRequest(link.businessId,link.ticketParameters)
             .catch {
                 // A failed ticket request never reaches the refresh below, so the loading UI is
                 // hidden here instead.
                 it.handleExceptionWithMain()
                 owner.fragment.showLoadingUI(false)
             }.collectLatest { result ->
                 val resTicket = result.data
                 // result.data is passed on without a null check.
                 H5RegisterHelper.getInstance().refreshToken(type, resTicket, object : RefreshTokenCallback {
                     override fun onSuccess(businessType: String?, msg: String?) {
                         // The success action runs before the loading UI is hidden.
                         callBackSuccess()
                         adapter.fragment.showLoadingUI(false)
                     }
                     override fun onFailure(businessType: String?, msg: String?) {
                         // On failure, callBackSuccess is not called, and the message is only
                         // logged.
                         adapter.fragment.showLoadingUI(false)
                         LogUtil.d("msg---->", "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}")
                     }
                 })
             }
    }
}
