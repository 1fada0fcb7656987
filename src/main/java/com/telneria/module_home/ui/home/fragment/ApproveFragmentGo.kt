/*
 * Hosts the approval channel: initView picks the channel whose code is "approval", and initData
 * asks ApproveViewModelGo for a ticket for that channel. Each ticket is stored in the ticket
 * field, and a non-null one leads to reading the "evn" preference and packing env and ticket into
 * a Bundle inside a child fragment transaction. initData does nothing unless initView has already
 * found the channel.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle

import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ChannelModel
import com.telneria.common.network.ticketToJson
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.utils.SPreference
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.ApproveViewModelGo

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * description : 审批
 */
class ApproveFragmentGo : BaseVMFragment() {

    val FRAGMENTTAG = "APPROVALHOME"
    var deviceTokens by SPreference("device_token", "")
    private val mViewModel by viewModel<ApproveViewModelGo>()
    var ticket: String? = null
    var channelItem: ChannelModel? = null

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_approve
    }

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun initView() {
        // firstOrNull yields null when no channel has code "approval", and getTicketForChange then
        // sends no request.
        channelItem = getChannelListShow().firstOrNull { it.code == "approval" }

    }

    /**
     * 获取审批数据
     */
    override fun initData() {
        super.initData()
        getTicketForChange { ticket ->
            if (ticket != null) {
                val transaction = childFragmentManager.beginTransaction()
                val envStr: Int by SPreference("evn", 0)

                val argument = Bundle()
                argument.putString("env", envStr.toString())
                // this.ticket is the fragment field, which getTicketForChange set just before
                // calling back, so it equals the lambda argument.
                argument.putString("ticket", this.ticket)
                transaction.commitAllowingStateLoss()
            }
        }
    }


    override fun onBundle(bundle: Bundle) {
    }


    private fun getTicketForChange(callBack: (String?) -> Unit) {
        channelItem?.run {
            val requestBody = ticketToJson(this, ticketParameter, businessId)
            mViewModel.getTicket(requestBody).observe(this@ApproveFragmentGo) {
                // Every emission overwrites the field, a null data value included, before the
                // callback runs.
                ticket = it.data
                callBack(ticket)
            }
        }
    }

}
