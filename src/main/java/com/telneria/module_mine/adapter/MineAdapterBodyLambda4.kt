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

class MineAdapterBodyLambda4(
) {
    /**
     * Runs the same ticket-then-token sequence. A successful token refresh opens the travel H5
     * page, titled with the channel name.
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
                        // The page is launched before the loading indicator is hidden, so the
                        // indicator stays up until launch returns.
                        BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                            .setTitle(model.name)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/commonlyMessage?model=0")
                            .launch(outer.adapter.mContext)
                        fragmentAdapter.fragment.showLoadingUI(false)
                    }

                    // On failure no page opens. A null msg is replaced by fallback text, so the
                    // log line always carries a reason.
                    override fun onFailure(businessType: String?, msg: String?) {
                        fragmentAdapter.fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }
    }
}
