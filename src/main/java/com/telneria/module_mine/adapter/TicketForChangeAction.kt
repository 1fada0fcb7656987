/*
 * Fetches a ticket from the adapter's repository for the link's business id and parameters, passes
 * it to H5RegisterHelper.refreshToken under the given type, then hides the fragment's loading UI
 * on each outcome.
 */
package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class TicketForChangeAction(
    private val adapter: MineAdapter,
    private val link: InnerLink,
    private val type: String,
    private val callBackSuccess: () -> Unit
) {

    suspend fun start() {
        // catch only handles errors from the upstream flow; an exception thrown inside
        // collectLatest is not caught here.
        adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters).catch {
            //处理异常
            handleExceptionWithMain(it)
            // No ticket reaches the collector on this path, so loading is hidden here.
            adapter.fragment.showLoadingUI(false)
        }.collectLatest {
            //// 拿到ticket
            H5RegisterHelper.getInstance().refreshToken(
                type,
                it.data,
                object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String, msg: String?) {
                        // The caller's callback runs before the loading UI is hidden.
                        callBackSuccess()
                        adapter.fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String, msg: String?) {
                        adapter.fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }

                })

        }
    }
}
