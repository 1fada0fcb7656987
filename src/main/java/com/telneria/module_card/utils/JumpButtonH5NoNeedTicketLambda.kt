package com.telneria.module_card.utils

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.model.ButtonList

    /**
     * Remarks:  H5跳转不用Ticket
     */

    private class JumpButtonH5NoNeedTicketLambda(private val buttonList: ButtonList) : () -> Unit {
        override fun invoke() {
            // Opens a plain WebView with no ticket. Null style, URL and title default to 0 or
            // empty.
            ARouterLauncher.launcherWebView(DynamicsAppSample.Builder()
                    .setStyle(buttonList.titleStyle ?: 0)
                    .setUrl(buttonList.buttonUrl ?: "")
                    .setTitle(buttonList.buttonName ?: "")
                    .builder(),
                buttonList.titleStyle ?: 0)
        }
    }
