/*
 * Hosts the work-report screen inside this fragment. initView picks the channel whose code is
 * "report". initData reads the user token, name, avatar and id from SPreference-backed properties.
 * It also reads the selected company and pushAndCircleUserId from the user service. From these it
 * builds a ReportHomeFragment and places it in report_fragment. When the view is destroyed,
 * CircleManager is told to tear down "workReport".
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle

import androidx.lifecycle.Observer

import com.telneria.circle.CircleManager
import com.telneria.circle.report.ReportHomeFragment
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.model.ChannelModel
import com.telneria.common.network.ticketToJson
import com.telneria.common.public_business.getChannelListShow
import com.telneria.common.serveice.SC
import com.telneria.common.utils.SPreference
import com.telneria.export.mine.IUserService
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.ReportViewModelGo

import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportFragmentGo : BaseVMFragment() {

    val FRAGMENTTAG = "REPORTHOME"
    var deviceTokens: String by SPreference("device_token", "")
    /**
     * Each user property reads through SPreference under the key shown and falls back to an empty
     * string when nothing is stored.
     */
    private var mUserToken by SPreference("info_user_token", "")
    private var mUserId by SPreference("user_id", "")
    private var mUserName by SPreference("user_name", "")
    private var mUserAvatar by SPreference("user_avatar", "")

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_report
    }

    private val mViewModel: ReportViewModelGo by viewModel()
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    var channelItem: ChannelModel? = null
    var ticket: String? = null

    override fun initView() {
        // firstOrNull leaves channelItem null when no channel in the shown list has the code
        // "report".
        channelItem = getChannelListShow().firstOrNull {
            it.code == "report"
        }
    }

    override fun initData() {
        super.initData()
        val transcation = childFragmentManager.beginTransaction()

        // Local delegated value read under the key "evn" with default 0, and passed on as text, so
        // 0 becomes "0".
        val envStr: Int by SPreference("evn", 0)

        val mSelectedCompanyModel = SC.get(IUserService::class.java)
            .userManager.selectedCompanyModel
        val pushAndCircleUserId = SC.get(IUserService::class.java)
            .userManager.pushAndCircleUserId

        // The arguments are positional and must match getInstance's parameter order.
        // pushAndCircleUserId is passed in two positions, and company fields come from the
        // currently selected company.
        val reportHomeFragment = ReportHomeFragment.getInstance(
            envStr.toString(),
            "",
            "1",
            mUserToken,
            0,
            pushAndCircleUserId,
            mUserName,
            mSelectedCompanyModel.staffId,
            mSelectedCompanyModel.companyId,
            mUserAvatar,
            mSelectedCompanyModel.companyOpenId,
            mSelectedCompanyModel.departmentName,
            mSelectedCompanyModel.positionName,
            pushAndCircleUserId,
            mUserId
        )

        transcation.replace(R.id.report_fragment, reportHomeFragment)
        // commitAllowingStateLoss still commits after the host's state has been saved, at the cost
        // that this child may be missing if the state is later restored.
        transcation.commitAllowingStateLoss()
    }

    override fun onBundle(bundle: Bundle) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs the embedded report page with a CircleManager cleanup keyed "workReport", each
        // time the view goes away.
        CircleManager.onDestroy("workReport")
    }

    private fun getTicketForChange(callBack: ((ticket: String?) -> Unit)) {
        channelItem?.let {
            val request = ticketToJson(it, it.ticketParameter, it.businessId)
            mViewModel.getTicket(request).observe(this, Observer {
                ticket = it.data
                callBack.invoke(ticket)
            })
        }

    }
}
