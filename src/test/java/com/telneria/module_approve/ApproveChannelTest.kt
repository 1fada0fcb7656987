package com.telneria.module_approve

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.telneria.module_approve.fragment.TreatMeFragment
import com.telneria.module_approve.model.ApproveItemModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.TabsTestApp
import com.telneria.module_mine.settle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The home channel "approval" (route /module_approve/ApproveFragment), signed in as Zhang against
 * the backend stand-in: the two tabs, opened on the one with work waiting, which refreshes to list
 * what waits for him.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class ApproveChannelTest {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun theChannelShowsBothTabsOnTheWaitingOne() {
        val fragment = ARouter.getInstance().build("/module_approve/ApproveFragment").navigation() as Fragment
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.approve_viewpager)
        settle { pager.adapter != null }
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.indicator_notice)
        assertEquals(listOf("待我审批", "我已审批"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, pager.currentItem)

        val waiting = fragment.childFragmentManager.fragments.filterIsInstance<TreatMeFragment>().single { it.pos == 0 }
        // The tab starts its refresh 100 ms after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        settle { waiting.mListData.isNotEmpty() }
        assertEquals(listOf("请假申请", "采购申请"), waiting.mListData.map { (it as ApproveItemModel).name })
    }
}
