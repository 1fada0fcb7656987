package com.telneria.module_mine.adapter

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.LogUtil

/**
 * Takes one ticket response and follows the same callback flow as RefreshTicketLoader, but opens
 * the "#/standard" page.
 */
class StandardTokenCollector(private val loader: StandardTicketLoader) {
    fun collect(data: HttpResponse<String>) {
        val it = data.data
        H5RegisterHelper.getInstance().refreshToken(
            loader.type, it,
            object : RefreshTokenCallback {
                override fun onSuccess(businessType: String?, msg: String?) {
                    BrowserActivity.Builder().setTitleStatus(2).setLoadType(1)
                        .setTitle(loader.channel.name)
                        .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/standard")
                        .launch(loader.outerAdapterBody.mContext)
                    loader.adapterForCallback.fragment.showLoadingUI(false)
                }
                // Failure only hides the loading UI and logs; no page opens, and a null msg is
                // logged as a fixed note.
                override fun onFailure(businessType: String?, msg: String?) {
                    loader.adapterForCallback.fragment.showLoadingUI(false)
                    LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                }
            })
    }
}
