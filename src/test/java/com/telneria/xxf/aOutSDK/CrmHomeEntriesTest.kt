/*
 * Drives the home channel's CRM page under Robolectric, and each test starts with home(). That
 * helper sets the backend URL, logs 张三 in with a ticket and picks his first company. Dashboard
 * cards are switched on by writing a code into mHomeInstrumentCardMap and calling
 * onRefreshInstrumentCardData. Tests then find the SuperHomeInstrumentPanelFragment among the
 * home's child fragments and wait on its views. Dialogs are read through
 * ShadowDialog.getLatestDialog, so each read must follow the click that opened that dialog.
 * Screens that open as activities are checked through the home activity's next started intent.
 */
package com.telneria.xxf.aOutSDK

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.mainTab.superHome.SuperHomeInstrumentPanelFragment
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import com.telneria.xxf.mainTab.team.TeamDistributionFragment
import com.telneria.xxf.mainTab.todo.TodoTypeFragment
import com.telneria.xxf.mainTab.todo.TodoTypeListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference

/**
 * CRM jobs of the home channel's CRM page: its ＋ opens the quick-entry panel, the dashboard's time
 * picker sets the range its cards count, the leads to follow (待跟进的线索, the workbench card's
 * 全部) list each lead in its row, and a slice of 团队出行统计's ring opens 团队分布 with the trips of its type
 * (its hole, none).
 */
@RunWith(RobolectricTestRunner::class)
class CrmHomeEntriesTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun thePlusOpensTheQuickEntryPanel() {
        val home = home()
        // The size check needs the view laid out, which home() ensures by settling after the
        // company pick.
        val plus = home.requireView().findViewById<View>(R.id.fl_fast_entry)
        assertTrue("the ＋ has a size a finger can tap", plus.width > 0 && plus.height > 0)
        plus.performClick()
        CrmJobs.settle()
        // The latest dialog is the one the ＋ click just opened, so this lookup depends on the
        // settle before it.
        val entries = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.home_quick_entry_menu_function_rv)
        assertEquals(6, entries.adapter!!.itemCount)
        assertTrue("the entries stand on a panel", ShadowDialog.getLatestDialog().findViewById<View>(R.id.list_content_ll).background != null)
    }

    @Test
    fun aRangePickedOnTheDashboardNamesItsButtonAndItsCardsCountTheLeadsOfIt() {
        val home = home()
        // Opens the time picker dialog. The two clicks below both act on this same dialog
        // instance.
        home.requireView().findViewById<View>(R.id.tv_data_select).performClick()
        val picker = ShadowDialog.getLatestDialog()
        // The option tv_4 is the one whose confirmed label is checked as 本周 below.
        picker.findViewById<View>(R.id.tv_4).performClick()
        picker.findViewById<View>(R.id.btn_time_confirm).performClick()
        CrmJobs.settle()
        assertEquals("本周", home.requireView().findViewById<TextView>(R.id.tv_data_select).text.toString())
        // With the conversion card on, the dashboard reloads for the week: 张三's leads, made as the stand-in started.
        home.mHomeInstrumentCardMap["dashboard_card_clues_convert"] = 1
        // The refresh rebuilds the cards with the map's codes. Without it the new map entry has no
        // effect.
        home.onRefreshInstrumentCardData()
        // Throws NoSuchElementException if the dashboard fragment has not been added yet.
        val dashboard = home.childFragmentManager.fragments.first { it is SuperHomeInstrumentPanelFragment }.requireView()
            .findViewById<RecyclerView>(R.id.workRecyclerview)
        @Suppress("UNCHECKED_CAST")
        val cards = dashboard.adapter as BaseQuickAdapter<HomeItem, *>
        // The cards are built asynchronously, so this waits until an item of type 21 is in the
        // adapter's data before reading it.
        CrmJobs.settled { cards.data.any { it.itemType == 21 } }
        // The count comes from the item's data, and the row's text must match it exactly. For
        // example, 4 leads must show "4".
        val leads = cards.data.first { it.itemType == 21 }.statisticalAnalyses.clueTransformed.count
        assertTrue(leads >= 3)
        // Looks up the row at the same adapter index as the item, so the data and its drawn row
        // are compared.
        assertEquals("$leads", CrmJobs.row(dashboard, cards.data.indexOfFirst { it.itemType == 21 }).findViewById<TextView>(R.id.tv_clue_counts).text.toString())
    }

    @Test
    fun theLeadSourceCardDrawsItsPieAndNamesEachSource() {
        val home = home()
        home.mHomeInstrumentCardMap[SuperHomeInstrumentPanelFragment.CluseSourceCode] = 1
        home.onRefreshInstrumentCardData()
        val dashboard = home.childFragmentManager.fragments.first { it is SuperHomeInstrumentPanelFragment }.requireView()
            .findViewById<RecyclerView>(R.id.workRecyclerview)
        // The cards are built off the main thread, then drawn: wait for the card's pie.
        CrmJobs.settled { dashboard.findViewById<View>(R.id.clue_chart) != null }
        // Other views of the card are looked up from the pie's parent, so the labels found belong
        // to this card.
        val card = dashboard.findViewById<View>(R.id.clue_chart).parent as View
        assertTrue("the pie has a height", card.findViewById<View>(R.id.clue_chart).height > 0)
        val labels = card.findViewById<ViewGroup>(R.id.clue_lable_parent)
        // Child 0 is skipped and only visible labels count, so hidden placeholders do not satisfy
        // the check.
        val shown = (1 until labels.childCount).map { labels.getChildAt(it) as TextView }.filter { it.visibility == View.VISIBLE }
        assertTrue("a label names a source", shown.isNotEmpty() && shown.all { it.text.isNotEmpty() && it.height > 0 })
    }

    @Test
    fun theLeadsToFollowShowEachLeadsNameAboveItsCompany() {
        // Called only for its login and company pick. The page opened next reuses that session.
        home()
        val page = CrmJobs.open(TodoTypeFragment.newInstance("clues"))
        // The type's tabs are pages of its pager (child fragments).
        val tabs = (CrmJobs.find(page, TodoTypeFragment::class.java) as Fragment).childFragmentManager
        // The pager creates its list page later than the type fragment, so this waits until that
        // page has a view.
        CrmJobs.settled { tabs.fragments.any { it is TodoTypeListFragment && it.view != null } }
        val list = tabs.fragments.first { it is TodoTypeListFragment }.requireView()
            .findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        // The list's data is loaded asynchronously, so row 0 is read only after the data is
        // non-empty.
        CrmJobs.settled { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        val row = CrmJobs.row(list, 0)
        val name = row.findViewById<TextView>(R.id.tv_todo_tip)
        val company = row.findViewById<TextView>(R.id.tv_todo_company)
        assertTrue(name.text.isNotEmpty())
        // Index 1 of getLocationInWindow is the y coordinate in the window. A smaller y is higher
        // on screen.
        val at = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("the name comes before the company", at(name) < at(company))
        // Compared with the list's height. For example, a 1000 px list allows rows up to 499 px.
        assertTrue("the row is no taller than a few lines", row.height < list.height / 2)
    }

    @Test
    fun aTouchOnASliceOfTheTripsRingListsTheTripsOfItsType() {
        val home = home()
        home.mHomeInstrumentCardMap[SuperHomeInstrumentPanelFragment.TravelStatisticsCode] = 1
        home.onRefreshInstrumentCardData()
        val dashboard = home.childFragmentManager.fragments.first { it is SuperHomeInstrumentPanelFragment }.requireView()
        // 张三's trips of today (the stand-in's): a visit, then a dinner, half the ring each; the finger on its left half.
        CrmJobs.settled { dashboard.findViewById<PieChart>(R.id.team_statistics_chart)?.data?.dataSet?.entries?.size == 2 }
        // Lets the chart lay out and draw after its data arrives, before its size is used for the
        // touch.
        CrmJobs.settle()
        val ring = dashboard.findViewById<PieChart>(R.id.team_statistics_chart)
        // Both events share one down time, so the up ends the same gesture as the down.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The touch lands a third of the height left of the centre. For example, width 400 and
            // height 300 give x = 100 and y = 150, 100 px from the centre.
            ring.dispatchTouchEvent(MotionEvent.obtain(time, time, action, ring.width / 2f - ring.height / 3f, ring.height / 2f, 0))
        }
        CrmJobs.settle()
        // The home is no fragment stack of its own: 团队分布 opens in a new CRM screen.
        val page = Robolectric.buildActivity(CRMOutMainActivity::class.java, shadowOf(home.requireActivity()).nextStartedActivity).setup().get()
        val trips = CrmJobs.find(page, TeamDistributionFragment::class.java).requireView()
        // "共1人次" shows the list holds only the touched slice's one trip, not both.
        CrmJobs.settled { trips.findViewById<TextView>(R.id.tv_team_count).text.toString() == "共1人次" }
        assertEquals("上海市静安区南京西路1000号", CrmJobs.row(trips.findViewById(R.id.trip_recyclerview), 0)
            .findViewById<TextView>(R.id.tv_trip_address).text.toString())
    }

    @Test
    fun aTouchInTheTripsRingsHoleOpensNothing() {
        val home = home()
        home.mHomeInstrumentCardMap[SuperHomeInstrumentPanelFragment.TravelStatisticsCode] = 1
        home.onRefreshInstrumentCardData()
        val dashboard = home.childFragmentManager.fragments.first { it is SuperHomeInstrumentPanelFragment }.requireView()
        CrmJobs.settled { dashboard.findViewById<PieChart>(R.id.team_statistics_chart)?.data?.dataSet?.entries?.size == 2 }
        CrmJobs.settle()
        val ring = dashboard.findViewById<PieChart>(R.id.team_statistics_chart)
        val time = SystemClock.uptimeMillis()
        // The finger on the centre text, left of the centre: no slice is under it.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Only height/8 left of the centre. For example, 37.5 px for a 300 px tall ring,
            // inside the hole.
            ring.dispatchTouchEvent(MotionEvent.obtain(time, time, action, ring.width / 2f - ring.height / 8f, ring.height / 2f, 0))
        }
        CrmJobs.settle()
        // A null next started activity means the touch opened no screen.
        assertNull(shadowOf(home.requireActivity()).nextStartedActivity)
    }

    /** 张三 enters the home channel's CRM page in his first company. */
    private fun home(): CRMHomeFragment {
        // Set before CrmJobs.init so the app's requests reach this backend.
        System.setProperty(Backend.SETTING, CrmJobs.backend.url())
        CrmJobs.init()
        // The ticket is for the user stored under 13800000001, with 1 as its second argument.
        val home = CRMHelp.createCRMHomeFragment(CrmJobs.backend.store.ticket(CrmJobs.backend.store.users.getValue("13800000001"), 1),
            "device-token", object : CRMBusinessCallback {
                // Left empty, so a re-login request during the test does nothing.
                override fun reLoginCRM(retryLoginCount: Int, crmHomeFragment: WeakReference<CRMHomeFragment>?) {}
            })
        CrmJobs.open(home)
        // Settling lets the login finish and show the company dialog read below.
        CrmJobs.settle()
        val companies = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<*, *>
        // Picks position 0 with a null view, taking the first company as a tap would.
        companies.onItemClickListener.onItemClick(companies, null, 0)
        CrmJobs.settle()
        return home
    }
}
