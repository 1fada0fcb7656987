/*
 * Sends a daily report from one user to a colleague and checks that it arrives as an unread
 * message. After login, the report is added through a ReportPresenter attached to the report page,
 * with the colleague as its only approver and a known content. The colleague then enters through
 * the splash with a ticket and picks the shared company by name in the tenant dialog. On the
 * messages page, the first child MsgContentFragment that has a view serves as the all list, where
 * the report must be found by its content with status 0. After all messages are marked read and
 * the list is refreshed, no item of status 0 may remain.
 */
package com.telneria.xxf.mainTab.notice

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.login.entry.LoginTenantsEntry
import com.telneria.xxf.mainFunctionModule.report.entry.ReportApproverDTOListBean
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportDailyWeeklyMonthlyFragment
import com.telneria.xxf.mainFunctionModule.report.presenter.ReportPresenter
import com.telneria.xxf.mainTab.notice.entry.MsgContentItem
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** CRM job "messages": a report sent to a colleague is among the colleague's messages, unread until all are marked read. */
@RunWith(RobolectricTestRunner::class)
class MsgJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun aReportSentToAColleagueIsAnUnreadMessage() {
        CrmJobs.login()
        // The colleague is looked up in the store by phone number; his id and name go into the
        // approver entry, and he is the user whose ticket enters the splash.
        val zhang = CrmJobs.backend.store.users.getValue("13800000001")
        // 李四's daily report to 张三, as the report page sends it.
        val writer = CrmJobs.find(CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1)), ReportDailyWeeklyMonthlyFragment::class.java)
        // Of the presenter's positional arguments, only the approver list and the content carry
        // values that the test later checks.
        ReportPresenter().apply { attachView(writer) }.getReportAppReportAddReport("add", 1, arrayListOf(), "", "",
            arrayListOf(ReportApproverDTOListBean().apply { approverId = zhang.id; approverName = zhang.name }), arrayListOf(), 0, "走访北辰物流", arrayListOf())
        CrmJobs.settle()

        // 张三 enters the company he shares with 李四.
        CrmJobs.splash(CrmJobs.backend.store.ticket(zhang, 1))
        CrmJobs.settle()
        val tenants = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val adapter = tenants.adapter as BaseQuickAdapter<Any?, *>
        // The tenant row is picked by name and not by position, so the order of the tenant list
        // does not matter.
        adapter.onItemClickListener.onItemClick(adapter, tenants, adapter.data.indexOfFirst { (it as LoginTenantsEntry.TenantData).tenantName == "Harbor Services" })
        CrmJobs.settle()

        // The messages page, as the home's 消息 entry opens it: the report under 全部, unread.
        val page = CrmJobs.open(CRMFunctionUtils.MsgControlMenuNo)
        val messages = CrmJobs.find(page, MsgControlFragment::class.java)
        CrmJobs.settled { messages.childFragmentManager.fragments.any { it is MsgContentFragment && it.view != null } }
        // The first child page whose view exists is taken as the all list; the other pages the
        // fragment manager holds are skipped while they have no view.
        val all = messages.childFragmentManager.fragments.filterIsInstance<MsgContentFragment>().first { it.view != null }
        val rows = CrmJobs.listOf(all)
        val message = CrmJobs.listed(page, all) { (it as MsgContentItem).takeIf { m -> m.content == "走访北辰物流" } }
        assertEquals("李四的日报", message.title)
        // Status 0 is treated as unread, and it is this state that must be gone after the
        // mark-all-read.
        assertEquals(0, message.status)

        messages.requireView().findViewById<View>(R.id.tv_all_read).performClick()
        CrmJobs.settle()
        // The list is refreshed after marking all read so that its items are loaded again with
        // their new status.
        all.onRefresh(all.requireView().findViewById(R.id.smartRecyclerView))
        CrmJobs.settled { rows.data.filterIsInstance<MsgContentItem>().none { it.status == 0 } }
    }
}
