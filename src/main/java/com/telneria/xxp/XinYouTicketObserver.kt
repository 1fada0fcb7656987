/*
 * Each time the ticket changes, starts ApprovalDetailsActivity from the held activity, passing
 * env, the ticket, the raw procInstId and isFromGroupChat set to "1".
 */
package com.telneria.xxp

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.common.utils.SPreference

internal class XinYouTicketObserver(
	private val activity:Activity,
	private val receiver:XinYouBroadCastReceiver,
	private val procInstId:String?
):Observer<String>{
	override fun onChanged(ticket: String?) {
		// env is read from the preference key "evn" and is 0 when unset.
		val env: Int by SPreference("evn", 0)
		val intent = Intent()
		intent.putExtra("env", env.toString())
		intent.putExtra("ticket", ticket)
		intent.putExtra("procInstId", procInstId)
		intent.putExtra("isFromGroupChat", "1")
		intent.setClass(
			activity, ApprovalDetailsActivity::class.java
		)
		activity.startActivity(intent)
	}
}
