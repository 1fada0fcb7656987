/*
 * Logs in and creates an opportunity named 新风系统, then opens its sales stage page by the created
 * record's id. It waits for the pager's stage list to hold six stages and taps the last one, 输单,
 * to open its panel. There it picks a reason and types a description before confirming. It then
 * waits until the stage's status changes and checks that the reason and remark were stored
 * together.
 */
package com.telneria.xxf.mainFunctionModule.businessopportunity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.AppBusinessListSearchItem
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessOpportunitySalesStageInstanceBean
import com.telneria.xxf.mainFunctionModule.businessopportunity.entry.BusinessStageGetBusinessStageInfoItemSaleStage
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityEditFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunityFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunitySalesStageFragment
import com.telneria.xxf.mainFunctionModule.businessopportunity.fragment.BusinessOpportunitySalesStageItemFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** CRM job "sales stages": 输单 asks its reason and description in a panel; the opportunity is lost with them. */
@RunWith(RobolectricTestRunner::class)
class BusinessStageJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aLostOpportunityKeepsItsReasonAndDescription() {
        CrmJobs.login()
        // The lambda returns the record only when its name is 新风系统 (takeIf gives null for others).
        // Its id keys the stage page.
        val id = CrmJobs.create(CRMFunctionUtils.Business, BusinessOpportunityFragment::class.java, BusinessOpportunityEditFragment::class.java,
            mapOf("business_name_code" to "新风系统")) { (it as AppBusinessListSearchItem.Bean.RecordsBean).takeIf { b -> b.businessName == "新风系统" } }.id
        val page = CrmJobs.open(BusinessOpportunitySalesStageFragment.newInstance(BusinessOpportunitySalesStageInstanceBean(id = id)))
        // The stage list is a page of its pager (a child fragment).
        val tabs = (CrmJobs.find(page, BusinessOpportunitySalesStageFragment::class.java) as Fragment).childFragmentManager
        // The stage list is created by the pager after the page opens, so the test waits until it
        // has a view.
        CrmJobs.settled { tabs.fragments.any { it is BusinessOpportunitySalesStageItemFragment && it.view != null } }
        val stages = tabs.fragments.first { it is BusinessOpportunitySalesStageItemFragment }
        val list = stages.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.settled { CrmJobs.listOf(stages).data.size == 6 }
        // The last row is 输单, below the test screen's fold.
        list.scrollToPosition(5)
        CrmJobs.settle()
        // Row 5 is read only after the scroll and settle have laid it out.
        CrmJobs.row(list, 5).findViewById<View>(R.id.cl_root).performClick()
        CrmJobs.settle()
        val panel = ShadowDialog.getLatestDialog()
        val reason = panel.findViewById<View>(R.id.ll_reason)
        // A zero size would mean the row is not laid out, so a click on it would prove nothing.
        assertTrue("the reason row has a size a finger can tap", reason.width > 0 && reason.height > 0)
        // The reasons' picker takes its first, 价格过高; the panel comes back with it.
        CrmJobs.pick(reason)
        CrmJobs.settle()
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_content).setText("客户选了别家的方案")
        // Both dialog lookups go to the panel that came back after the pick, not the picker.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Waits until row 5's businessStageStatus is "1", which the confirm's reply brings
        // asynchronously.
        CrmJobs.settled { (CrmJobs.listOf(stages).data[5] as BusinessStageGetBusinessStageInfoItemSaleStage).businessStageStatus == "1" }
        val lost = CrmJobs.listOf(stages).data[5] as BusinessStageGetBusinessStageInfoItemSaleStage
        // Joined with one space. The expected text is 价格过高 and the typed description.
        assertEquals("价格过高 客户选了别家的方案", lost.loseReason + " " + lost.loseRemark)
    }
}
