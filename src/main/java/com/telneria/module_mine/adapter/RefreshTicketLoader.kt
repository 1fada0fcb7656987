/*
 * Fetches a ticket for an inner link from the adapter's repository and hands it to the H5 register
 * helper to refresh the token for the given type. On success it opens a browser screen titled with
 * the channel name. The loading indicator is hidden in all three outcomes: fetch error, refresh
 * success after the launch, and refresh failure. The three adapter references each serve one role:
 * adapter supplies the repository and the error path, adapterForCallback serves the callbacks, and
 * outerAdapterBody supplies the launch context.
 */
package com.telneria.module_mine.adapter

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class RefreshTicketLoader(
    private val adapter: MineAdapter,
    private val link: InnerLink,
    private val type: String,
    private val channel: ChannelModel,
    private val adapterForCallback: MineAdapter,
    private val outerAdapterBody: MineAdapter,
) {
    suspend fun load() {
        val mTicketFlow =
            adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
                .catch {
                    handleExceptionWithMain(it)
                    adapter.fragment.showLoadingUI(false)
                }
        // Each emitted ticket starts its own token refresh; collectLatest cancels an unfinished
        // block for an older emission when a newer one arrives.
        mTicketFlow.collectLatest {
            val data = it.data
            H5RegisterHelper.getInstance().refreshToken(
                type,
                data,
                object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        // The screen title comes from channel.name, and the route string is fixed,
                        // so every channel opens the same page.
                        BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                            .setTitle(channel.name)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/MiceOrderList")
                            .launch(outerAdapterBody.mContext)
                        adapterForCallback.fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        adapterForCallback.fragment.showLoadingUI(false)
                        // Logs the failure message, with a fixed text substituted when msg is
                        // null.
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }
    }
}
