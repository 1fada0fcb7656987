package com.telneria.module_card.utils

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.model.ModuleInfo

    /**
     * Remarks:  按链接打开WebView
     */

    private class JumpButtonTypeYesLambda(private val url: String?, private val dataInlined: String?, private val moduleInfo: ModuleInfo?) :
        () -> Unit {
        /**
         * The style is fixed at 0. The title comes from the module, and the URL falls back to
         * empty.
         */
        override fun invoke() {
            ARouterLauncher.launcherWebView(
                DynamicsAppSample.Builder()
                    .setStyle(0)
                    .setUrl(url ?: "")
                    .setTitle(moduleInfo?.topTitle ?: "")
                    .builder(),
                0
            )
        }
    }
