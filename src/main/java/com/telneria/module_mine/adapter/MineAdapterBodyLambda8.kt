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

class MineAdapterBodyLambda8(
    private val adapter: MineAdapter,
    private val innerLink: InnerLink,
    private val callbackAdapter: MineAdapter,
    private val `$businessType`: String,
    private val `$channel`: ChannelModel,
    private val this_run: MineAdapterBodyLambda1
) {

    /**
     * Requests a ticket and passes it to the token refresh. Success opens the group-order page for
     * this channel.
     */
    suspend operator fun invoke() {
        val businessId = innerLink.businessId
        val parameters = innerLink.ticketParameters
        adapter.repository.getTicketForRequest(businessId,parameters)
            .catch {
                handleExceptionWithMain(it)
                adapter.fragment.showLoadingUI(false)
            }
            .collectLatest { value ->
				H5RegisterHelper.getInstance().refreshToken(
					`$businessType`, value.data,
					object : RefreshTokenCallback {
						override fun onSuccess(businessType: String?, msg: String?) {
							BrowserActivity.Builder()
								.setTitleStatus(2)
								.setLoadType(1)
								.setTitle(`$channel`.name)
								.setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/groupOrder")
								.launch(this_run.outer.mContext)

							// Hidden after the launch call, so the indicator stays up until the
							// browser has been started.
							callbackAdapter.fragment.showLoadingUI(false)
						}

						override fun onFailure(businessType: String?, msg: String?) {
							callbackAdapter.fragment.showLoadingUI(false)
							// A null msg is logged with fixed placeholder text instead.
							LogUtil.d("msg---->", "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}")
						}
					})
		    }
    }
}
