package com.telneria.module_card.utils

import android.content.Intent
import android.util.Log
import com.telneria.circle.report.ReportScheduleActivity
import com.telneria.common.view.floatview.utils.LifecycleUtils

/**
 * Opens the report schedule page on the top activity with the current env and the given ticket.
 */
object JumpReportScheduleClickCallback :((String?) -> Unit){
    override fun invoke(ticket: String?) {
        // Does nothing when there is no top activity. The ticket may be null and is passed on
        // unchanged.
        LifecycleUtils.getTopActivity()?.run {
            Log.e("CardJump","  env ${CardJumpUtil.env}")
            val intent= Intent(this, ReportScheduleActivity::class.java)
            // Env is sent as its string form.
            intent.putExtra("env",CardJumpUtil.env.toString())
            intent.putExtra("ticket",ticket)
            this.startActivity(intent)
        }
    }
}
