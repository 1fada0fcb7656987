/*
 * Each time the observed ticket changes, starts ApprovalDetailsActivity from the held activity,
 * passing the stored env setting, the ticket and the memo's procInstId.
 */
package com.telneria.xxp

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.common.utils.SPreference
import kotlin.jvm.internal.Ref

internal class HrmTicketObserver(
	private val activity:Activity,
	private val receiver:HrmBroadCastReceiver,
	private val jsonHashMap:Ref.ObjectRef<Map<String,String>?>
):Observer<String>{
	override fun onChanged(ticket: String?) {
		val env: Int by SPreference("evn", 0)
		val intent = Intent()
		intent.putExtra("env", env.toString())
		intent.putExtra("ticket", ticket)
		// If the memo was not parsed or has no such key, an empty procInstId is sent.
		intent.putExtra("procInstId", jsonHashMap.element?.get("procInstId") ?: "")
		intent.setClass(
			activity, ApprovalDetailsActivity::class.java
		)
		activity.startActivity(intent)
	}
}
