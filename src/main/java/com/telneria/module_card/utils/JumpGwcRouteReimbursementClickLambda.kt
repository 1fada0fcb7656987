package com.telneria.module_card.utils

import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.gwyc.sdk.opensdk.GWYCManager
import com.telneria.module_card.model.CardListModel

    /**
     * Remarks:  报销跳转
     */

    private class JumpGwcRouteReimbursementClickLambda(private val model: CardListModel) :
        (String?) -> Unit {
        override fun invoke(ticketInlined: String?) {
            // Without a top activity nothing is launched.
            val topActivity = LifecycleUtils.getTopActivity() ?: return
            // Starts one reimbursement screen per module entry. A null travelNo is sent as an
            // empty string.
            model.moduleInfo?.map {
                GWYCManager.startRouteReimbursementActivity(
                    topActivity,
                    ticketInlined,
                    it.travelNo ?: "",
                    null
                )
            }
        }
    }
