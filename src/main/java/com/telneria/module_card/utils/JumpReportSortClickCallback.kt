package com.telneria.module_card.utils

import android.content.Intent
import com.telneria.circle.report.ReportSortActivity
import com.telneria.common.view.floatview.utils.LifecycleUtils
import com.telneria.module_card.model.ButtonList

/**
 * Opens the report sort page on the top activity with the current env, the given ticket and the template id.
 */
class JumpReportSortClickCallback(private val buttonList: ButtonList) :((String?) -> Unit){
    override fun invoke(ticket: String?) {
        // Does nothing when there is no top activity.
        LifecycleUtils.getTopActivity()?.run {
            val intent= Intent(this, ReportSortActivity::class.java)
            intent.putExtra("env",CardJumpUtil.env.toString())
            intent.putExtra("ticket",ticket)
            // A missing ticketParameters or id still sends templateId, as an empty string.
            intent.putExtra("templateId",buttonList.ticketParameters?.id?:"")
            this.startActivity(intent)
        }
    }
}
