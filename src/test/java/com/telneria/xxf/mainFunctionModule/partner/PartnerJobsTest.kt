/*
 * Drives the partner screens end to end under Robolectric. Each test logs in, makes its records
 * through CrmJobs.create and then taps through the real fragments. Both tests begin with the
 * private details helper, which creates a partner, opens the partner menu, waits for the new row
 * and clicks it. The helper hands back the hosting activity and the details fragment. Fragments
 * opened later, the status change and the customer picker, are looked up on that same activity, so
 * the returned page must be kept for the rest of the test.
 */
package com.telneria.xxf.mainFunctionModule.partner

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.commonDetails.CommonDetailsCustomersFragment
import com.telneria.xxf.mainFunctionModule.commonDetails.entry.CommonDetailsPartnerItem
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerEditFragment
import com.telneria.xxf.mainFunctionModule.customer.fragment.CustomerFragment
import com.telneria.xxf.mainFunctionModule.internationalWaters.entry.AppCustomerFindAppCustomerItem
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerChangeOfPartnerStatusFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerDetailsFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerEditFragment
import com.telneria.xxf.mainFunctionModule.partner.fragment.PartnerFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "partners": a new partner is listed; its row opens its details, which show it as a company and take a new follow status. */
@RunWith(RobolectricTestRunner::class)
class PartnerJobsTest {

    /**
     * The rule from CrmJobs.inPlace wraps each test of the class, so login, create and open all
     * run inside it.
     */
    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aNewPartnerIsListedAndItsDetailsShowItAndTakeANewStatus() {
        CrmJobs.login()
        // The page is needed later to find the status fragment; the details already show 顺达物流 when
        // the helper returns.
        val (page, details) = details("顺达物流")
        // The text is checked inside settled rather than read once, so the details may finish
        // filling in; a fresh partner is expected as 企业 with progress 待处理.
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_partner_type).text.toString() == "企业" }
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_progress).text.toString() == "待处理" }

        // The bottom bar's "更换状态": 跟进中 chosen and saved; the details reload with it.
        details.onBottomTabLayoutClick("更换状态")
        // The status fragment is found on the activity, not among the details' child fragments.
        val change = CrmJobs.find(page, PartnerChangeOfPartnerStatusFragment::class.java)
        change.requireView().findViewById<RadioButton>(R.id.rb_type_2).performClick()
        change.requireView().findViewById<TextView>(R.id.tv_save).performClick()
        // The status fragment leaving the activity marks the save as done; only then is the
        // progress checked for 跟进中.
        CrmJobs.settled { page.findFragment(PartnerChangeOfPartnerStatusFragment::class.java) == null }
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_progress).text.toString() == "跟进中" }
    }

    @Test
    fun aCustomerAddedOnThePartnersCustomerTabIsListedThereAtOnce() {
        CrmJobs.login()
        // The customer is made first, on its own menu, so it exists before the partner's customer
        // picker loads; the map key is the edit form's field key, and the lambda matches the
        // created row by name.
        CrmJobs.create(CRMFunctionUtils.CustomerMenuNo, CustomerFragment::class.java, CustomerEditFragment::class.java,
            mapOf("customer_name_300baac1289a470ca" to "青松家具")) { (it as AppCustomerFindAppCustomerItem.Bean.Data).takeIf { c -> c.customerName == "青松家具" } }
        val (page, details) = details("远航物流")
        // The 客户 tab's 添加客户 lists the customers not yet the partner's; one ticked and confirmed.
        val tab = details.childFragmentManager.fragments.filterIsInstance<CommonDetailsCustomersFragment>().single()
        tab.requireView().findViewById<View>(R.id.ll_right).performClick()
        val pick = CrmJobs.find(page, CustomerFragment::class.java)
        val rows = CrmJobs.listOf(pick)
        // Rows are waited for before an index is taken, because indexOfFirst on an empty list
        // gives -1.
        CrmJobs.settled { rows.data.isNotEmpty() }
        val list = pick.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // indexOfFirst returns -1 if 青松家具 is not among the rows, which would hand row an invalid
        // position.
        CrmJobs.row(list, rows.data.indexOfFirst { (it as AppCustomerFindAppCustomerItem.Bean.Data).customerName == "青松家具" }).findViewById<View>(R.id.ll_root).performClick()
        pick.requireView().findViewById<View>(R.id.tv_list_select_bottom_confirm).performClick()
        // The picker closing is the sign the pick was confirmed; the tab's adapter is read only
        // after that.
        CrmJobs.settled { page.findFragment(CustomerFragment::class.java) == null }
        val listed = tab.requireView().findViewById<RecyclerView>(R.id.rv_view).adapter as BaseQuickAdapter<*, *>
        // The comparison is to a one-item list, so the tab of the fresh partner 远航物流 must show
        // exactly 青松家具 and nothing else.
        CrmJobs.settled { listed.data.map { (it as AppCustomerFindAppCustomerItem.Bean.Data).customerName } == listOf("青松家具") }
    }

    /** A new partner, opened from its row of the partner list. */
    private fun details(name: String): Pair<SupportActivity, PartnerDetailsFragment> {
        // The partner is created through the partner menu's edit form, with partner_name as the
        // field key and a lambda that finds the created row by name.
        CrmJobs.create(CRMFunctionUtils.PartnerMenuNo, PartnerFragment::class.java, PartnerEditFragment::class.java,
            mapOf("partner_name" to name)) { (it as CommonDetailsPartnerItem.Bean.DataBean).takeIf { p -> p.name == name } }
        // The list is opened on its own page after creation; this page is what the helper returns
        // and what later lookups use.
        val page = CrmJobs.open(CRMFunctionUtils.PartnerMenuNo)
        val list = CrmJobs.find(page, PartnerFragment::class.java)
        val rows = CrmJobs.listOf(list)
        // The wait uses any and the index is taken after it, so indexOfFirst cannot be -1 here; if
        // several rows share the name, the first one is opened.
        CrmJobs.settled { rows.data.any { (it as CommonDetailsPartnerItem.Bean.DataBean).name == name } }
        val index = rows.data.indexOfFirst { (it as CommonDetailsPartnerItem.Bean.DataBean).name == name }
        val recycler = list.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(recycler, index).findViewById<View>(R.id.cl_root).performClick()
        val details = CrmJobs.find(page, PartnerDetailsFragment::class.java)
        // Waiting for tv_name to show the name ties the details to this partner before callers
        // read other fields.
        CrmJobs.settled { details.requireView().findViewById<TextView>(R.id.tv_name).text.toString() == name }
        return page to details
    }
}
