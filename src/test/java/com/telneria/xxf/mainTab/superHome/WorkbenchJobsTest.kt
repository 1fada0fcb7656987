package com.telneria.xxf.mainTab.superHome

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.Backend
import com.draredex.baselibrary.framework.recyclerView.SmartRecyclerView
import androidx.recyclerview.widget.RecyclerView
import com.telneria.platform.adapter.base.BaseQuickAdapter
import com.telneria.xxf.CrmJobs
import com.telneria.xxf.R
import com.telneria.xxf.aOutSDK.CRMBusinessCallback
import com.telneria.xxf.aOutSDK.CRMHomeFragment
import com.telneria.xxf.aOutSDK.CRMOutMainActivity
import com.telneria.xxf.app.CRMHelp
import com.telneria.xxf.mainTab.superHome.entry.HomeItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.lang.ref.WeakReference

/**
 * CRM job "the workbench's cards": in the Home tab's CRM channel (the app's own activity, not the
 * CRM's) 张三 turns cards on in 自定义卡片 (the card at the workbench's end), which opens in the
 * CRM's activity, and saves; the editor closes and the channel's workbench lists his leads to follow
 * and the lead pool's.
 */
@RunWith(RobolectricTestRunner::class)
class WorkbenchJobsTest {

    @get:Rule
    val inPlace = CrmJobs.inPlace()

    @Test
    fun cardsTurnedOnShowTheLeadsToFollowAndTheLeadPool() {
        // The CRM's client is pointed at the stand-in as it starts.
        System.setProperty(Backend.SETTING, CrmJobs.backend.url())
        CrmJobs.init()
        val (channel, cards) = workbench()
        // 自定义卡片 is the last card, below the fold once the day's schedules fill 我的日程.
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        CrmJobs.row(cards, cards.adapter!!.itemCount - 1).findViewById<View>(R.id.tv_custom_card).performClick()
        // The editor opens over the channel's activity, in the CRM's own.
        channel.pause().stop()
        val page = Robolectric.buildActivity(CRMOutMainActivity::class.java, shadowOf(channel.get()).nextStartedActivity).setup().get()
        val custom = CrmJobs.find(page, HomeCustomCardFragment::class.java).requireView()
        // The cards turned off: the list under the chosen ones (their list's footer).
        val chosen = custom.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        val off = (0 until chosen.childCount).mapNotNull { chosen.getChildAt(it).findViewById<RecyclerView>(R.id.rv_card_no_add) }.single()
        // Each card turned on lengthens the list above, so the list is scrolled to the cards still off.
        while ((off.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty()) {
            chosen.scrollToPosition(chosen.adapter!!.itemCount - 1)
            CrmJobs.row(off, 0).findViewById<Switch>(R.id.item_switch).performClick()
        }
        custom.findViewById<View>(R.id.tv_save).performClick()
        CrmJobs.settle()
        assertTrue(page.isFinishing)
        // Back in the channel, its home reloads the cards it was told of.
        channel.restart().resume()
        CrmJobs.settle()

        @Suppress("UNCHECKED_CAST")
        val shown = (cards.adapter as BaseQuickAdapter<HomeItem, *>).data
        assertEquals(setOf("星河建材", "远山咨询"), shown.single { it.itemType == 6 }.cardClueListData.data.map { it.businessName }.toSet())
        assertEquals(listOf("东湖印务"), shown.single { it.itemType == 11 }.cluesPoolBulletData.data.map { it.cluesName })
        assertEquals(listOf("蓝海航运"), shown.single { it.itemType == 9 }.cardClueListData.data.map { it.businessName })
    }

    @Test
    fun aCardTurnedOnOnTheEmptyDashboardIsNotDroppedWithoutAsking() {
        CrmJobs.login()
        // 李四 keeps no dashboard card: the dashboard's 自定义卡片 opens its editor with every card off.
        val page = CrmJobs.open(HomeCustomCardFragment.newInstance(HomeCustomCardFragment.InstrumentPanelIndex))
        val custom = CrmJobs.find(page, HomeCustomCardFragment::class.java).requireView()
        val chosen = custom.findViewById<SmartRecyclerView>(R.id.smartRecyclerView).recyclerView
        val off = (0 until chosen.childCount).mapNotNull { chosen.getChildAt(it).findViewById<RecyclerView>(R.id.rv_card_no_add) }.single()
        CrmJobs.settled { (off.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }
        CrmJobs.row(off, 0).findViewById<Switch>(R.id.item_switch).performClick()
        // Back before saving asks whether to drop the edit; the editor stays.
        custom.findViewById<View>(R.id.iv_btn_back).performClick()
        CrmJobs.settle()
        assertFalse(page.isFinishing)
        assertEquals("您还没有保存本次编辑的内容，是否要放弃?", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /** 张三 enters the CRM's home in the home channel's activity in his first company: its workbench, once its cards are in. */
    private fun workbench(): Pair<ActivityController<AppCompatActivity>, RecyclerView> {
        val home = CRMHelp.createCRMHomeFragment(CrmJobs.backend.store.ticket(CrmJobs.backend.store.users.getValue("13800000001"), 1),
            "device-token", object : CRMBusinessCallback {
                override fun reLoginCRM(retryLoginCount: Int, crmHomeFragment: WeakReference<CRMHomeFragment>?) {}
            })
        val channel = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        channel.get().supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        CrmJobs.settle()
        val companies = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<*, *>
        companies.onItemClickListener.onItemClick(companies, null, 0)
        // The workbench is the first page of the home's pager.
        val cards = home.requireView().findViewById<RecyclerView>(R.id.workRecyclerview)
        @Suppress("UNCHECKED_CAST")
        CrmJobs.settled { (cards.adapter as BaseQuickAdapter<HomeItem, *>).data.any { it.itemType == 5 } }
        return channel to cards
    }
}
