/*
 * Robolectric tests of the approval channel fragment, built through its ARouter route and added to
 * a plain AppCompatActivity. openWaitingTab is the shared setup. It waits for the pager, checks
 * the two tab titles and that the first tab is selected, finds the waiting tab's TreatMeFragment,
 * advances the clock past its delayed refresh and waits for rows. The tests then do one of three
 * things: tap a row or its agree button and read the activity started on the shadow application,
 * post a filter event on the "A_SC" bus channel, or confirm the filter dialog and collect what it
 * posts.
 */
package com.telneria.module_approve

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import android.view.ViewGroup
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.approval.ApprovalOperationActivity
import com.telneria.common.event.ApproveScreenEvent
import com.telneria.common.public_business.screen.ScreenDialog
import com.telneria.xpopup.XPopup
import com.telneria.module_approve.fragment.TreatMeFragment
import com.telneria.module_approve.model.ApproveItemModel
import com.telneria.module_home.viewmodels.HomeViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.telneria.xxp.AppTestHost

/**
 * The home channel "approval" (route /module_approve/ApproveFragment), signed in as Zhang against
 * the backend stand-in: the two tabs, opened on the one with work waiting, which refreshes to list
 * what waits for him; tapping one opens its details with a ticket of the channel.
 */
class ApproveChannelTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    /** The channel's page in a plain host, on its waiting tab once that has refreshed. */
    private fun openWaitingTab(): TreatMeFragment {
        val fragment = ARouter.getInstance().build("/module_approve/ApproveFragment").navigation() as Fragment
        // The theme is set before setup() inflates anything, because Material widgets such as
        // TabLayout need a MaterialComponents or AppCompat theme.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        // commitNow makes the fragment's view exist before requireView is called below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.approve_viewpager)
        settle { pager.adapter != null }
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.indicator_notice)
        assertEquals(listOf("待我审批", "我已审批"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, pager.currentItem)

        // The child fragments are told apart by pos; single fails unless exactly one of them has
        // pos 0.
        val waiting = fragment.childFragmentManager.fragments.filterIsInstance<TreatMeFragment>().single { it.pos == 0 }
        // The tab starts its refresh 100 ms after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settle { waiting.mListData.isNotEmpty() }
        return waiting
    }

    @Test
    fun theChannelShowsBothTabsOnTheWaitingOne() {
        val waiting = openWaitingTab()
        assertEquals(listOf("请假申请", "采购申请"), waiting.mListData.map { (it as ApproveItemModel).name })
    }

    @Test
    fun tappingAWaitingApprovalOpensItsDetailsWithTheChannelsTicket() {
        // The ticket is asked for with the user's approval channel, which the home page stores.
        val home = KoinJavaComponent.get(HomeViewModel::class.java)
        // This must run before the channel opens. updateEvent turning non-null is taken as the
        // sign that the channel list has come back.
        home.getShowChannelList(false)
        settle { home.updateEvent.value != null }
        val waiting = openWaitingTab()
        val list = waiting.recyclerView
        settle { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The start can lag behind the click, so the test waits for it instead of reading it at
        // once.
        settle { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(ApprovalDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals((waiting.mListData[0] as ApproveItemModel).processInstanceId, intent.getStringExtra("procInstId"))
        // The default of 0 would show if the extra were absent, so 1 proves that it was set.
        assertEquals(1, intent.getIntExtra("approvalType", 0))
    }

    @Test
    fun agreeingOnAWaitingRowOpensTheAgreeStepOfItsTask() {
        val waiting = openWaitingTab()
        val list = waiting.recyclerView
        settle { list.childCount > 0 }
        val agree = list.getChildAt(0).findViewById<TextView>(R.id.tv_agree)
        assertEquals("同意", agree.text.toString())
        agree.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        settle { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(ApprovalOperationActivity::class.java.name, intent.component!!.className)
        // The row's task id and the type "agree" are the two extras checked.
        assertEquals("agree", intent.getStringExtra("operationType"))
        assertEquals((waiting.mListData[0] as ApproveItemModel).taskId, intent.getStringExtra("taskId"))
    }

    @Test
    fun aFilterThatFindsNothingShowsTheEmptyRow() {
        val waiting = openWaitingTab()
        // As the filter page sends its choice to the tab.
        LiveEventBus.get("A_SC", ApproveScreenEvent::class.java).post(ApproveScreenEvent(0, null, "2999-01-01", "2999-12-31"))
        // With the year 2999 nothing matches, and the list shrinks to a single placeholder item
        // marked isEmpty.
        settle { (waiting.mListData.singleOrNull() as? ApproveItemModel)?.isEmpty == true }
        val list = waiting.recyclerView
        // The placeholder row is drawn as a layout whose first child is the "暂无审批" text.
        settle { (list.getChildAt(0) as? ViewGroup)?.getChildAt(0).let { it is TextView && it.text == "暂无审批" } }
    }

    @Test
    fun confirmingTheFilterAgainKeepsItsPresetRange() {
        val host = openWaitingTab().requireActivity()
        val posted = ArrayList<ApproveScreenEvent>()
        // observeForever keeps every event, so posted.last() is the one that the confirm sent.
        LiveEventBus.get("A_SC", ApproveScreenEvent::class.java).observeForever { posted += it }
        // Reopened with the week the previous confirm chose.
        val dialog = ScreenDialog(host, 0, ApproveScreenEvent(0, "0", "2026-01-01", "2026-01-08").apply { timeContent = "最近一周" })
        XPopup.Builder(host).asCustom(dialog).show()
        // The confirm button is waited for because the popup's content may not be there right
        // after show().
        settle { dialog.findViewById<android.view.View>(com.telneria.common.R.id.btn_confirm) != null }
        dialog.findViewById<android.view.View>(com.telneria.common.R.id.btn_confirm).performClick()
        settle { posted.isNotEmpty() }
        // Confirming without changes must echo the preset start, end and label, not replace them.
        assertEquals(listOf("2026-01-01", "2026-01-08", "最近一周"), posted.last().let { listOf(it.startTime, it.endTime, it.timeContent) })
    }
}
