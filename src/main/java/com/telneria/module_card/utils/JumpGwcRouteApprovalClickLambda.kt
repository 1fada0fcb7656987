package com.telneria.module_card.utils

import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.module_card.model.CardListModel

    /**
     * Remarks:  审核跳转
     */

    private class JumpGwcRouteApprovalClickLambda(private val model: CardListModel) : (String?) -> Unit {
        override fun invoke(ticketInlined: String?) {
            // Without a top activity nothing is launched.
            val topActivity = LifecycleUtils.getTopActivity() ?: return
            // Starts one approval screen per module entry. A null list starts none.
            model.moduleInfo?.map {
                GWYCManager.startRouteApprovalActivity(topActivity, ticketInlined, it.travelNo ?: "", null)
            }
        }
    }
