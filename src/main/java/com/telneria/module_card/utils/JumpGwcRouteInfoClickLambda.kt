package com.telneria.module_card.utils

import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.module_card.model.CardListModel

    /**
     * Remarks:  出差详情
     */


    private class JumpGwcRouteInfoClickLambda(private val model: CardListModel) :
        (String?) -> Unit {
        override fun invoke(ticketInlined: String?) {
            // Without a top activity nothing is launched.
            val topActivity = LifecycleUtils.getTopActivity() ?: return
            // Starts one trip-detail screen per module entry. A null travelNo is sent as an empty
            // string.
            model.moduleInfo?.map {
                GWYCManager.startRouteInfoActivity(
                    topActivity,
                    ticketInlined,
                    it.travelNo ?: "",
                    null
                )
            }
        }
    }
