package com.telneria.module_mine.adapter

import android.util.Log
import com.obrenex.slwebview.view.BrowserActivity
import com.telneria.base.H5RegisterHelper
import com.telneria.base.RefreshTokenCallback
import com.telneria.common.model.ChannelModel
import com.telneria.common.model.InnerLink
import com.telneria.common.network.handleExceptionWithMain
import com.telneria.common.utils.LogUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/** Fetches a ticket, refreshes the H5 token with it and opens the mall address page. */
class TicketChangeMallLambda(
    private val adapter: MineAdapter,
    private val link: InnerLink,
    private val type: String,
    private val outerAdapter: MineAdapter,
    private val it1: ChannelModel,
    private val body: MineAdapterBody
) {

    suspend operator fun invoke(){
        adapter.repository.getTicketForRequest(link.businessId, link.ticketParameters)
            .catch {
                handleExceptionWithMain(it)
                adapter.fragment.showLoadingUI(false)
            }
            .collectLatest {
                // The as String? cast lets a null ticket through, but a non-null value that is not
                // a String throws.
                val ticket = it.data as String?
                H5RegisterHelper.getInstance().refreshToken(type, ticket,object :RefreshTokenCallback{
                    override fun onSuccess(businessType: String?, msg: String?) {
                        Log.e("seven"," run sdk 42")
                        // The page opens only after the token refresh reports success.
                        BrowserActivity.Builder()
                            .setTitleStatus(2)
                            .setLoadType(1)
                            .setTitle(it1.name)
                            .setPackageNameAndRouteParams("com.telneria.h5.xxf.mall#/myAddress")
                            .launch(body.owner.mContext)
                        // Both callbacks clear the loading indicator, because the refresh result
                        // is the last step of this flow.
                        outerAdapter.fragment.showLoadingUI(false)
                    }

                    override fun onFailure(businessType: String?, msg: String?) {
                        // On failure nothing opens; the error is only logged, with placeholder
                        // text when msg is null.
                        outerAdapter.fragment.showLoadingUI(false)
                        LogUtil.d("msg---->", "商城、商旅获取接口信息失败：" + (msg ?: "mag参数为空"))
                    }

                })
            }
    }
}
