package com.telneria.module_card.utils

import android.app.Activity
import android.content.Intent
import com.telneria.attendance.activity.CheckWorkAttendanceActivityLib
import com.telneria.common.utils.ToastUtils
import com.telneria.commonHrm.HRMManager

    /**
     * 跳转HRM
     */

    class HrmResponseCallback(private val activity: Activity) : HRMManager.OnResponseCallback {
        /**
         * The message is ignored; any success opens the attendance screen.
         */
        override fun success(message: String) {
            val intent = Intent(activity, CheckWorkAttendanceActivityLib::class.java)
            activity.startActivity(intent)
        }

        /**
         * The code is ignored; only the message reaches the user.
         */
        override fun error(code: Int, message: String) {
            ToastUtils.shortToast(message)
        }
    }
