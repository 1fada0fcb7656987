package com.telneria.module_mine.adapter

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.utils.LogUtil

internal class MineAdapterBodyLambda9RefreshCallback(
	private val collector: MineAdapterBodyLambda9Collector
) : RefreshTokenCallback {

	/**
	 * Opens the after-order page titled with the channel name, then hides the loading indicator.
	 */
	override fun onSuccess(businessType: String?, msg: String?) {
		BrowserActivity.Builder()
			.setTitleStatus(2)
			.setLoadType(1)
			.setTitle(collector.lambda.`$channel`.name)
			.setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/afterOrder")
			.launch(collector.lambda.this_run.outer.mContext)

		collector.lambda.callbackAdapter.fragment.showLoadingUI(false)
	}

	/**
	 * Failure opens no page; it only hides the indicator and logs msg, or placeholder text when
	 * null.
	 */
	override fun onFailure(businessType: String?, msg: String?) {
		collector.lambda.callbackAdapter.fragment.showLoadingUI(false)
		LogUtil.d("msg---->", "商城、商旅获取接口信息失败：${msg ?: "mag参数为空"}")
	}
}
