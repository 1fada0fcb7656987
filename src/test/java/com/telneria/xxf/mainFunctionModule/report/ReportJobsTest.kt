/*
 * Checks the daily report end to end: its summary's lead count, sending a report to an approver
 * picked from the address book, and opening that report from the approver's message list. The
 * private newLeads helper opens the daily report page, switches the summary to its second tab and
 * reads the count of the first item whose name ends in 数. The first test reads that count before
 * and after creating a lead. The other two tests fill the same form in the same order: the work
 * text, the first work type, clearing leftover approvers, picking 张三 and submitting. Neither the
 * lead count nor the approver list is assumed empty at the start.
 */
package com.telneria.xxf.mainFunctionModule.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.telneria.xxf.mainTab.bookpick.BookPickFragment
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookItem
import com.telneria.xxf.mainFunctionModule.report.entry.ReportAppReportDetailItem
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportMyAndOthersFragment
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportMyAndOthersItemFragment
import com.telneria.xxf.views.CommonChoosePeopleView
import com.telneria.xxf.views.entry.CommonChoosePeopleViewItem
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.mainFunctionModule.clue.entry.AppCluesListPageItem
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueEditFragment
import com.telneria.xxf.mainFunctionModule.clue.fragment.ClueFragment
import com.telneria.xxf.mainFunctionModule.report.entry.ReportDailyWeeklyMonthlySummaryItem
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportDailyWeeklyMonthlyFragment
import com.telneria.xxf.mainTab.utils.CRMFunctionUtils
import com.telneria.xxf.login.entry.LoginTenantsEntry
import com.telneria.xxf.mainFunctionModule.report.fragment.ReportDetailsFragment
import com.telneria.xxf.mainFunctionModule.report.fragment.TodayNewAddFragment
import com.telneria.xxf.mainFunctionModule.report.fragment.TodayNewAddItemFragment
import com.telneria.xxf.mainFunctionModule.search.entry.CommonSearchListItem
import com.telneria.xxf.mainTab.notice.MsgContentFragment
import com.telneria.xxf.mainTab.notice.MsgControlFragment
import com.telneria.xxf.mainTab.notice.entry.MsgContentItem
import com.telneria.xxf.views.EasyToolBar
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * CRM job "sales reports, today's statistics": the daily report's summary counts today's new lead;
 * a daily report, of a work type ticked, is sent to the approver picked from the address book,
 * whom the next report starts with.
 */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun theDailyReportCountsTodaysNewLead() {
        CrmJobs.login()
        // Other tests of this run may have made leads today: the report counts one more after this one.
        val before = newLeads()
        CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "日报线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "日报线索" } }
        // The expected value is before + 1, so a reading of 3 before must read 4 after; a count
        // that stayed the same or grew by two fails.
        assertEquals(before + 1, newLeads())
    }

    /** The count of today's new leads on the daily report, as the home page's quick entry "daily report" opens it. */
    private fun newLeads(): Int {
        // Each call opens its own page and reads that page's adapter, not the one from the earlier
        // reading.
        val page = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val report = CrmJobs.find(page, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
        val summary = report.findViewById<RecyclerView>(R.id.rv_summary_view).adapter as BaseQuickAdapter<*, *>
        // The summary must have loaded before the tab switch and the search below, or first()
        // would throw on an empty list.
        CrmJobs.settled { summary.data.isNotEmpty() }
        // The "new" tab counts the leads, customers and partners of the day.
        val tabs = (report.findViewById<ViewGroup>(R.id.tb_summary).getChildAt(0) as ViewGroup)
        tabs.getChildAt(1).performClick()
        // first() throws if no item's name ends in 数, which fails the test instead of yielding a
        // default count.
        val leads = summary.data.first { (it as ReportDailyWeeklyMonthlySummaryItem).name.endsWith("数") } as ReportDailyWeeklyMonthlySummaryItem
        return leads.num.toInt()
    }

    @Test
    fun aDailyReportGoesToTheApproverPickedFromTheAddressBookAndTheNextStartsWithThem() {
        CrmJobs.login()
        val page = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val report = CrmJobs.find(page, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
        // This work text is the key later used to find the sent report among the writer's own
        // reports.
        report.findViewById<EditText>(R.id.et_describe_today_work).setText("拜访远航科技")
        // A daily report needs a work type ticked, from the types the page loads.
        val types = report.findViewById<ViewGroup>(R.id.fl_daily_work_choice_view)
        // Work types are added to the page as it loads, so the click waits until at least one
        // child exists; the first type is ticked, and the sent report is later expected to read
        // 电话.
        CrmJobs.settled { types.childCount > 0 }
        types.getChildAt(0).findViewById<View>(R.id.cb_select).performClick()
        // The people row's add cell opens the address book to pick from (the writer left out).
        val people = report.findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).findViewById<RecyclerView>(R.id.rv_view)
        // A report of an earlier class may have left its approvers as this one's start: the writer takes them off.
        CrmJobs.settle()
        // Cells with itemType 1 are kept; row 0 is deleted until only those remain, so two
        // leftover approvers mean two iv_delete clicks, after which row 0 holds the add cell
        // clicked next.
        while ((people.adapter as BaseQuickAdapter<*, *>).data.any { (it as CommonChoosePeopleViewItem).itemType != 1 }) {
            CrmJobs.row(people, 0).findViewById<View>(R.id.iv_delete).performClick()
        }
        CrmJobs.row(people, 0).findViewById<View>(R.id.iv_bg_add).performClick()
        val pick = CrmJobs.find(page, BookPickFragment::class.java)
        // The matched entry is kept as an object; the assert requires 张三 to be the only entry with
        // a userInfoVO, and entries whose userInfoVO is null are left out of the comparison.
        val zhang = CrmJobs.listed(page, pick) { (it as AddressBookItem).takeIf { p -> p.userInfoVO?.userName == "张三" } }
        assertEquals(listOf(zhang), CrmJobs.listOf(pick).data.filter { (it as AddressBookItem).userInfoVO != null })
        val book = pick.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // The row is located by indexOf of that same entry, so the click lands on 张三's row at
        // rlly_book_parent.
        CrmJobs.row(book, CrmJobs.listOf(pick).data.indexOf(zhang)).findViewById<View>(R.id.rlly_book_parent).performClick()
        pick.requireView().findViewById<View>(R.id.tv_pick_confirm).performClick()
        CrmJobs.settled { page.findFragment(BookPickFragment::class.java) == null }

        report.findViewById<View>(R.id.tv_submit).performClick()
        // Submission is judged by the report page leaving the activity.
        CrmJobs.settled { page.findFragment(ReportDailyWeeklyMonthlyFragment::class.java) == null }

        // The report is among the writer's own, sent to 张三.
        val mine = CrmJobs.open(ReportMyAndOthersFragment.newInstance(0))
        // The page holds its lists as child fragments; the report must appear in the first
        // ReportMyAndOthersItemFragment among them.
        val list = CrmJobs.find(mine, ReportMyAndOthersFragment::class.java).childFragmentManager.fragments
            .filterIsInstance<ReportMyAndOthersItemFragment>().first()
        val sent = CrmJobs.listed(mine, list) {
            (it as ReportAppReportDetailItem.Bean).takeIf { r -> r.work == "拜访远航科技" }
        }
        // The sent report must carry exactly one approver, 张三, and the type ticked earlier must
        // read back as 电话.
        assertEquals(listOf("张三"), sent.reportApproverVOList.map { it.approverName })
        assertEquals("电话", sent.workTypeNameList)

        // The next report starts with the last one's approvers.
        val next = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val nextPeople = CrmJobs.find(next, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
            .findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).findViewById<RecyclerView>(R.id.rv_view)
        // Settling first lets the page fill in the approvers it starts with before they are read.
        CrmJobs.settle()
        // mapNotNull skips cells whose userName is null; the remaining names must be exactly 张三.
        assertEquals(listOf("张三"), (nextPeople.adapter as BaseQuickAdapter<*, *>).data.mapNotNull { (it as CommonChoosePeopleViewItem).userName })
    }

    @Test
    fun aReportOpenedFromItsMessageListsTheNewLeadItsSummaryCounts() {
        CrmJobs.login()
        // The lead is made before the report so the report's summary can count it; its name is
        // what the new-leads list is searched for at the end.
        CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "汇报线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "汇报线索" } }
        // 李四's daily report to 张三, written on the report page, which sums up his day.
        val page = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val report = CrmJobs.find(page, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
        // This work text is later matched as the message content in 张三's inbox.
        report.findViewById<EditText>(R.id.et_describe_today_work).setText("新线索汇报")
        val types = report.findViewById<ViewGroup>(R.id.fl_daily_work_choice_view)
        CrmJobs.settled { types.childCount > 0 }
        types.getChildAt(0).findViewById<View>(R.id.cb_select).performClick()
        val people = report.findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).findViewById<RecyclerView>(R.id.rv_view)
        CrmJobs.settle()
        while ((people.adapter as BaseQuickAdapter<*, *>).data.any { (it as CommonChoosePeopleViewItem).itemType != 1 }) {
            CrmJobs.row(people, 0).findViewById<View>(R.id.iv_delete).performClick()
        }
        CrmJobs.row(people, 0).findViewById<View>(R.id.iv_bg_add).performClick()
        val pick = CrmJobs.find(page, BookPickFragment::class.java)
        val zhang = CrmJobs.listed(page, pick) { (it as AddressBookItem).takeIf { p -> p.userInfoVO?.userName == "张三" } }
        CrmJobs.row(pick.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView, CrmJobs.listOf(pick).data.indexOf(zhang))
            .findViewById<View>(R.id.rlly_book_parent).performClick()
        pick.requireView().findViewById<View>(R.id.tv_pick_confirm).performClick()
        // Unlike the previous test, there is no wait for the picker to close before submitting,
        // only a settle.
        CrmJobs.settle()
        report.findViewById<View>(R.id.tv_submit).performClick()
        CrmJobs.settled { page.findFragment(ReportDailyWeeklyMonthlyFragment::class.java) == null }

        // 张三 enters the company he shares with 李四 and taps the report's message.
        CrmJobs.splash(CrmJobs.backend.store.ticket(CrmJobs.backend.store.users.getValue("13800000001"), 1))
        CrmJobs.settle()
        // Entering a company goes through a dialog, and the latest dialog Robolectric recorded is
        // read for its recycler view.
        val tenants = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview)
        @Suppress("UNCHECKED_CAST")
        val companies = tenants.adapter as BaseQuickAdapter<Any?, *>
        // The click listener is called directly on the adapter instead of tapping a view;
        // indexOfFirst gives -1 if Harbor Services is absent.
        companies.onItemClickListener.onItemClick(companies, tenants, companies.data.indexOfFirst { (it as LoginTenantsEntry.TenantData).tenantName == "Harbor Services" })
        CrmJobs.settle()
        val inbox = CrmJobs.open(CRMFunctionUtils.MsgControlMenuNo)
        val messages = CrmJobs.find(inbox, MsgControlFragment::class.java)
        // Content fragments may exist before their views do, so the wait is for one with a view,
        // and that one is used.
        CrmJobs.settled { messages.childFragmentManager.fragments.any { it is MsgContentFragment && it.view != null } }
        val all = messages.childFragmentManager.fragments.filterIsInstance<MsgContentFragment>().first { it.view != null }
        val message = CrmJobs.listed(inbox, all) { (it as MsgContentItem).takeIf { m -> m.content == "新线索汇报" } }
        // The row index comes from indexOf on the matched message; lly_item_contener is the part
        // clicked to open the report.
        CrmJobs.row(all.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView, CrmJobs.listOf(all).data.indexOf(message))
            .findViewById<View>(R.id.lly_item_contener).performClick()

        // The details name the report by its own type; the "new" tab's lead count opens the new leads.
        val details = CrmJobs.find(inbox, ReportDetailsFragment::class.java).requireView()
        // The content layout turning visible marks the details as loaded; the title and readers
        // are read only after it.
        CrmJobs.settled { details.findViewById<View>(R.id.efl_content_layout).visibility == View.VISIBLE }
        // The title joins the writer's name with the report type: 李四 followed by 的日报.
        assertEquals("李四的日报", details.findViewById<EasyToolBar>(R.id.crm_toolbar).title.toString())
        val readers = details.findViewById<View>(R.id.crptv_reading_status).findViewById<RecyclerView>(R.id.rv_view)
        // Row 0 of the reading status list must be 张三, the approver picked above.
        assertEquals("张三", CrmJobs.row(readers, 0).findViewById<TextView>(R.id.tv_name).text.toString())
        (details.findViewById<ViewGroup>(R.id.tb_summary).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        val summary = details.findViewById<RecyclerView>(R.id.rv_summary_view)
        val leads = (summary.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as ReportDailyWeeklyMonthlySummaryItem).name.endsWith("数") }
        // The count item is found as in newLeads, by a name ending in 数, and clicking its row
        // opens the new items.
        CrmJobs.row(summary, leads).findViewById<View>(R.id.ll_root).performClick()
        val added = CrmJobs.find(inbox, TodayNewAddFragment::class.java).childFragmentManager.fragments
            .filterIsInstance<TodayNewAddItemFragment>().first { it.requireArguments().getInt("INTO") == 1 }
        val rows = added.requireView().findViewById<RecyclerView>(R.id.rv_view).adapter as BaseQuickAdapter<*, *>
        // The lead is matched by title, so other leads made the same day do not disturb the check.
        CrmJobs.settled { rows.data.any { (it as CommonSearchListItem.Bean).title == "汇报线索" } }
    }
}
