package com.telneria.module_card.utils

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.module_card.model.ButtonList

    /**
     * Remarks:  H5跳转带Ticket
     */

    private class JumpButtonH5NeedTicketLambda(private val buttonList: ButtonList) : () -> Unit {
        override fun invoke() {
            // Null fields fall back to style 0, an empty URL and title, and business ID "0" before
            // the Int conversion.
            ARouterLauncher.launcherH5ChannelActivity(DynamicsAppSample.Builder()
                    .setStyle(buttonList.titleStyle ?: 0)
                    .setUrl(buttonList.buttonUrl ?: "")
                    .setTitle(buttonList.buttonName ?: "")
                    .builder(),
                buttonList.titleStyle ?: 0, (buttonList.businessId ?: "0").toInt(), buttonList, buttonList.ticketParameters)
        }
    }
