package com.telneria.module_mine.adapter

import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class MineAdapterBodyLambda3(
) {
    /**
     * Fetches a ticket for the link's business and passes it to H5RegisterHelper under the given
     * type. Every outcome clears the loading indicator, and nothing is opened afterwards.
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
                        fragmentAdapter.fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        fragmentAdapter.fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }
                })
        }


    }

}
