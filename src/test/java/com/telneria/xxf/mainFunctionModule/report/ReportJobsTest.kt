package com.telneria.xxf.mainFunctionModule.report

import android.view.ViewGroup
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CRM job "sales reports, today's statistics": the daily report's summary counts today's new lead. */
@RunWith(RobolectricTestRunner::class)
class ReportJobsTest {

    @Test
    fun theDailyReportCountsTodaysNewLead() {
        CrmJobs.login()
        CrmJobs.create(CRMFunctionUtils.LeadMenuNo, ClueFragment::class.java, ClueEditFragment::class.java,
            mapOf("clues_name" to "日报线索")) { (it as AppCluesListPageItem.Bean).takeIf { l -> l.cluesName == "日报线索" } }
        // As the home page's quick entry "daily report" opens it.
        val page = CrmJobs.open(ReportDailyWeeklyMonthlyFragment.newInstance(1))
        val report = CrmJobs.find(page, ReportDailyWeeklyMonthlyFragment::class.java).requireView()
        val summary = report.findViewById<RecyclerView>(R.id.rv_summary_view).adapter as BaseQuickAdapter<*, *>
        CrmJobs.waitFor { summary.data.isNotEmpty() }
        // The "new" tab counts the leads, customers and partners of the day.
        val tabs = (report.findViewById<ViewGroup>(R.id.tb_summary).getChildAt(0) as ViewGroup)
        tabs.getChildAt(1).performClick()
        val leads = summary.data.first { (it as ReportDailyWeeklyMonthlySummaryItem).name.endsWith("数") } as ReportDailyWeeklyMonthlySummaryItem
        assertEquals("1", leads.num)
    }
}
