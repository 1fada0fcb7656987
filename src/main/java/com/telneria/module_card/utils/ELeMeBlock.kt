package com.telneria.module_card.utils

import com.obrenex.slSdk.SLSDK
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * 请求饿了么免登地址，成功后保存令牌并打开网页
 */
internal class ELeMeBlock(private val str: String) {

    suspend fun collect() {
        // The empty catch swallows request errors, so a failed request opens nothing.
        CardJumpUtil.repository.getEleH5()
            .onStart {
            }
            .catch {
            }
            .collectLatest { res ->
                res?.data?.let { data ->
                    data.noLoginUrl?.let { noLoginUrl ->
                        if (noLoginUrl.isNotEmpty()) {
                            // The web view opens only when both noLoginUrl and the token are
                            // non-empty; otherwise nothing happens.
                            data.thirdAccessToken?.let { token ->
                                if (token.isNotEmpty()) {
                                    // The token is saved before the page opens, so the page can
                                    // use it.
                                    SLSDK.getInstance().slSaveData(
                                        mapOf("slChannel" to "gx", "slToken" to data.thirdAccessToken)
                                    )
                                    ARouterLauncher.launcherWebView(
                                        DynamicsAppSample.Builder()
                                            .setStyle(2)
                                            .setUrl(noLoginUrl)
                                            .setTitle(str)
                                            .builder(), 2
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }
}
