package com.telneria.module_card.utils

import android.app.Activity

    /**
     * Remarks:  跳转打卡界面
     */

    private class GotClockViewFirstLambda(private val activity: Activity) : (String?) -> Unit {
        /**
         * The ticket is passed through unchanged, null included.
         */
        override fun invoke(ticketInlined: String?) {
            CardJumpUtil.goHRM(activity, ticketInlined)
        }
    }
