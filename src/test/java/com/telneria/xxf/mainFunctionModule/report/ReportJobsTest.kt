package com.telneria.xxf.mainFunctionModule.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import org.junit.Assert.assertEquals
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
        assertEquals(before + 1, newLeads())
    }

    /** The count of today's new leads on the daily report, as the home page's quick entry "daily report" opens it. */
    private fun newLeads(): Int {
        val page = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val report = CrmJobs.find(page, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
        val summary = report.findViewById<RecyclerView>(R.id.rv_summary_view).adapter as BaseQuickAdapter<*, *>
        CrmJobs.settled { summary.data.isNotEmpty() }
        // The "new" tab counts the leads, customers and partners of the day.
        val tabs = (report.findViewById<ViewGroup>(R.id.tb_summary).getChildAt(0) as ViewGroup)
        tabs.getChildAt(1).performClick()
        val leads = summary.data.first { (it as ReportDailyWeeklyMonthlySummaryItem).name.endsWith("数") } as ReportDailyWeeklyMonthlySummaryItem
        return leads.num.toInt()
    }

    @Test
    fun aDailyReportGoesToTheApproverPickedFromTheAddressBookAndTheNextStartsWithThem() {
        CrmJobs.login()
        val page = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val report = CrmJobs.find(page, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
        report.findViewById<EditText>(R.id.et_describe_today_work).setText("拜访远航科技")
        // A daily report needs a work type ticked, from the types the page loads.
        val types = report.findViewById<ViewGroup>(R.id.fl_daily_work_choice_view)
        CrmJobs.settled { types.childCount > 0 }
        types.getChildAt(0).findViewById<View>(R.id.cb_select).performClick()
        // The people row's add cell opens the address book to pick from (the writer left out).
        val people = report.findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).findViewById<RecyclerView>(R.id.rv_view)
        // A report of an earlier class may have left its approvers as this one's start: the writer takes them off.
        CrmJobs.settle()
        while ((people.adapter as BaseQuickAdapter<*, *>).data.any { (it as CommonChoosePeopleViewItem).itemType != 1 }) {
            CrmJobs.row(people, 0).findViewById<View>(R.id.iv_delete).performClick()
        }
        CrmJobs.row(people, 0).findViewById<View>(R.id.iv_bg_add).performClick()
        val pick = CrmJobs.find(page, BookPickFragment::class.java)
        val zhang = CrmJobs.listed(page, pick) { (it as AddressBookItem).takeIf { p -> p.userInfoVO?.userName == "张三" } }
        assertEquals(listOf(zhang), CrmJobs.listOf(pick).data.filter { (it as AddressBookItem).userInfoVO != null })
        val book = pick.requireView().findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        CrmJobs.row(book, CrmJobs.listOf(pick).data.indexOf(zhang)).findViewById<View>(R.id.rlly_book_parent).performClick()
        pick.requireView().findViewById<View>(R.id.tv_pick_confirm).performClick()
        CrmJobs.settled { page.findFragment(BookPickFragment::class.java) == null }

        report.findViewById<View>(R.id.tv_submit).performClick()
        CrmJobs.settled { page.findFragment(ReportDailyWeeklyMonthlyFragment::class.java) == null }

        // The report is among the writer's own, sent to 张三.
        val mine = CrmJobs.open(ReportMyAndOthersFragment.newInstance(0))
        val list = CrmJobs.find(mine, ReportMyAndOthersFragment::class.java).childFragmentManager.fragments
            .filterIsInstance<ReportMyAndOthersItemFragment>().first()
        val sent = CrmJobs.listed(mine, list) {
            (it as ReportAppReportDetailItem.Bean).takeIf { r -> r.work == "拜访远航科技" }
        }
        assertEquals(listOf("张三"), sent.reportApproverVOList.map { it.approverName })
        assertEquals("电话", sent.workTypeNameList)

        // The next report starts with the last one's approvers.
        val next = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val nextPeople = CrmJobs.find(next, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
            .findViewById<CommonChoosePeopleView>(R.id.commonChoosePeopleView).findViewById<RecyclerView>(R.id.rv_view)
        CrmJobs.settle()
        assertEquals(listOf("张三"), (nextPeople.adapter as BaseQuickAdapter<*, *>).data.mapNotNull { (it as CommonChoosePeopleViewItem).userName })
    }
}
