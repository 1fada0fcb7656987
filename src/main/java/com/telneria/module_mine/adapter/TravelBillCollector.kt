package com.telneria.module_mine.adapter

import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.network.HttpResponse
import com.telneria.common.utils.LogUtil

/** Refreshes the H5 token with the received ticket and opens today's travel bill page. */
class TravelBillCollector(private val lambda: TravelBillLambda) {

    suspend operator fun invoke(it: HttpResponse<String>){
        // A null ticket still goes to refreshToken; a non-String value fails the cast first.
        val ticket = it.data as String?
        H5RegisterHelper.getInstance().refreshToken(lambda.type, ticket, object : RefreshTokenCallback {
            override fun onSuccess(businessType: String?, msg: String?) {
                BrowserActivity.Builder()
                    .setTitleStatus(2)
                    .setLoadType(1)
                    .setTitle(lambda.it1.name)
                    .setPackageNameAndRouteParams("com.telneria.h5.xxf.travel#/bill?date=" + lambda.formatter.format(System.currentTimeMillis()))
                    .launch(lambda.body.owner.mContext)
                lambda.outerAdapter.fragment.showLoadingUI(false)
            }

            // The indicator is cleared before logging so it never stays visible when no page
            // opens.
            override fun onFailure(businessType: String?, msg: String?) {
                lambda.outerAdapter.fragment.showLoadingUI(false)
                LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
            }

        })
    }
}
