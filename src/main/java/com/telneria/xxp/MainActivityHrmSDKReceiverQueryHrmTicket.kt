package com.telneria.xxp

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.telneria.common.network.HttpResponse
import com.telneria.common.serveice.SC
import com.telneria.export.mine.IUserService

/**
 * Turns a ticket response into a local broadcast that asks for the module named by type.
 */
internal class MainActivityHrmSDKReceiverQueryHrmTicket(
    private val receiver: MainActivity.HrmSDKReceiver,
    private val type: String
) : Observer<HttpResponse<String>> {
    override fun onChanged(response: HttpResponse<String>) {
        // Runs first, so the loading dialog closes whatever the response holds.
        receiver.activity.dismissLoadingDialog()
        val ticket: String? = response.data
        // Null when no company is selected; the extra is then put as null.
        val selectCompanyName: String? = SC.get(IUserService::class.java).userManager.selectedCompanyModel?.companyName
        Log.e(
            "MainActivity",
            "@@...dev....发送广播 跳转子工程 type = $type"
        )
        Log.e(
            "MainActivity",
            "@@...dev....发送广播 跳转子工程 selectCompanyName = $selectCompanyName"
        )
        val intent = Intent()
        intent.setAction("hrm_broadcast_action_go_to_module")
        intent.putExtra("type", type)
        intent.putExtra("ticket", ticket)
        intent.putExtra("selectCompanyName", selectCompanyName)
        // Only receivers registered with LocalBroadcastManager in this process get this.
        LocalBroadcastManager.getInstance(receiver.activity).sendBroadcast(intent)
    }
}
