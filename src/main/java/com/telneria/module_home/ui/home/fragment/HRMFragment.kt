/*
 * Shows the HRM home page inside the child container frag_gwyc and reloads it on pull-to-refresh.
 * initView asks BusinessViewModel for the "hrm" channel item and observes its request event. Each
 * event rebuilds HrmMainFragment with the stored ticket and the selected company's name. initData
 * and each refresh call getTicketForChange, which requests a ticket through the channel's
 * innerLink. The response stores the ticket, swaps the page in the same way and ends the refresh
 * animation.
 */
package com.telneria.module_home.ui.home.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.telneria.common.base.fragment.BaseVMFragment
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.serveice.SC
import com.telneria.common.utils.ext.EventObserver
import com.telneria.export.mine.CompanyModel
import com.telneria.export.mine.IUserService
import com.telneria.module_home.R
import com.telneria.module_home.viewmodels.BusinessViewModel
import com.telneria.module_hrm.main.HrmMainFragment
import kotlinx.android.synthetic.main.home_fragment_hrm.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 描述：承载人事模块首页，按票据加载 HrmMainFragment
 */
class HRMFragment : BaseVMFragment() {
    /**
     * Supplies the channel item and the ticket requests, and is handed to the base class through
     * getViewModel.
     */
    val businessViewModel: BusinessViewModel by viewModel()

    /**
     * Stays null until the first ticket response, so an earlier request event passes null to
     * initHomePage.
     */
    var ticket: String? = null
    var isFirst: Boolean = true
    override fun onBundle(bundle: Bundle) {

    }

    override fun getLayoutRes(): Int {
        return R.layout.home_fragment_hrm
    }

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun initData() {
        super.initData()
        getTicketForChange()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only ends the pull-to-refresh animation; getTicketForChange calls it after each ticket
     * response.
     */
    override fun dismissLoading() {
        mRefreshLayout.finishRefresh()
    }

    override fun initView() {
        // Only pull-to-refresh is enabled, and each pull requests a new ticket.
        mRefreshLayout.setEnableLoadMore(false)
        mRefreshLayout.setEnableRefresh(true)
        mRefreshLayout.setOnRefreshListener {
            getTicketForChange()
        }

        businessViewModel.getChannelItem("hrm")
        businessViewModel._requestEvent.run {
            // Uses the ticket value held when the event arrives, not a newly requested one.
            this.observe(this@HRMFragment, EventObserver {
                val userManager = SC.get(IUserService::class.java).userManager
                val selectedCompanyModel = userManager.selectedCompanyModel
                val companyModel: CompanyModel? = selectedCompanyModel
                val hrmMainFragment = HrmMainFragment.getInstance()
                // The safe call passes a null company name when no company is selected.
                hrmMainFragment.initHomePage(activity, ticket, companyModel?.companyName)
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.frag_gwyc, hrmMainFragment)
                // Lets the replace go ahead even after the state has been saved, but the change
                // can be lost if that state is restored.
                transaction.commitAllowingStateLoss()
            })
        }
    }

    private fun getTicketForChange() {
        val channelModel = businessViewModel.channelItem
        // If channelItem or its innerLink is null, no ticket is requested and dismissLoading is
        // never reached.
        channelModel?.innerLink?.run {
            businessViewModel.getTicketForRequest(
                businessId,
                ticketParameters
            ).observe(this@HRMFragment, Observer {
                ticket = it.data
                val userManager = SC.get(IUserService::class.java).userManager
                val selectedCompanyModel = userManager.selectedCompanyModel
                val companyModel: CompanyModel? = selectedCompanyModel
                val hrmMainFragment = HrmMainFragment.getInstance()
                hrmMainFragment.initHomePage(activity, ticket, companyModel?.companyName)
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.frag_gwyc, hrmMainFragment)
                transaction.commitAllowingStateLoss()
                dismissLoading()
            })
        }
    }

}
