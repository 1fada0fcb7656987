package com.telneria.module_mine.adapter

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.InnerLink
import com.telneria.common.model.ChannelModel
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class MineAdapterBodyLambda5(

    ) {
    /**
     * Works like the travel variant, except a successful refresh opens the mall's tracks page with
     * no title set.
     */
    suspend fun flowLambda(
        adapter: MineAdapter,
        link: InnerLink,
        fragmentAdapter: MineAdapter,
        type: String,
        model: ChannelModel,
        outer: MineAdapterBody1
    ) {
        val flow = adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                adapter.fragment.showLoadingUI(false)
            }
        flow.collectLatest {
            H5RegisterHelper.getInstance().refreshToken(
                type,
                it.data,
                object : RefreshTokenCallback {
                    override fun onSuccess(businessType: String?, msg: String?) {
                        BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/myTracks")
                            .launch(outer.adapter.mContext)
                        fragmentAdapter.fragment.showLoadingUI(false)
                    }

                    // On failure nothing is launched. The indicator is still cleared.
                    override fun onFailure(businessType: String?, msg: String?) {
                        fragmentAdapter.fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }
    }
}
