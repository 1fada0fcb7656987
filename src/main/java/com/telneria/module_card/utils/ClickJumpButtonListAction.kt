package com.telneria.module_card.utils

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.model.ButtonList

/**
 * 处理按钮列表的点击事件
 */
internal class ClickJumpButtonListAction(private val model: ButtonList) : () -> Unit {
    /**
     * Null fields fall back to 0 or an empty string, so a missing URL or title still launches the
     * page.
     */
    override fun invoke() {
        // 如果类型是 3，则调用H5，否则调用webView内嵌式
        if ("3" == model.requestType) {
            ARouterLauncher.launcherH5ChannelActivity(
                DynamicsAppSample.Builder()
                    .setStyle(model.titleStyle ?: 0)
                    .setUrl(model.buttonUrl ?: "")
                    .setTitle(model.buttonName ?: "")
                    .builder(),
                model.titleStyle ?: 0,
                model.businessId?.toInt() ?: 0,
                model,
                model.ticketParameters?.apply {
                    // Only fields already non-null are overwritten; a null orderSn or from stays
                    // null. A null ticketParameters is passed through as null.
                    if (orderSn != null) {
                        orderSn = model.orderId ?: ""
                    }
                    if (from != null) {
                        from = model.from ?: ""
                    }
                }
            )
        } else {
            ARouterLauncher.launcherWebView(
                DynamicsAppSample.Builder().setUrl(model.buttonUrl ?: "")
                    .setStyle(model.titleStyle ?: 0)
                    .setTitle(model.buttonName ?: "")
                    .builder(),
                model.titleStyle ?: 0
            )
        }
    }
}
