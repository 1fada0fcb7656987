package com.telneria.module_home

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.telneria.common.utils.SPreference
import com.telneria.module_approve.fragment.ApproveFragment
import com.telneria.module_home.ui.home.fragment.HomeTopNBottomFragment
import com.telneria.module_home.ui.home.fragment.RecommendV2Fragment
import com.telneria.module_mine.settle
import com.telneria.xxp.AppHost
import com.telneria.xxp.GalaxyApplication
import com.telneria.xxp.MainActivity
import com.telneria.xxp.ShadowMMKV
import com.telneria.xxp.SplashActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Home tab after a signed-in start (as StartTest starts the app): the bottom tab's home page
 * with the channel pager of the user's channels from the server, the recommend feed's cards on the
 * first page, and a channel's own page once its tab is tapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GalaxyApplication::class, shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class HomeTabStartTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            AppHost.stop()
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.stop()
            AppHost.dropProviders()
        }
    }

    @Before
    fun setUp() = AppHost.reinitARouter()

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun theHomeTabShowsTheChannelPagerTheRecommendCardsAndAChannelsPage() {
        val session = backend.store.login(backend.store.users.getValue("13800000001"))
        SPreference.getPreference().edit().putBoolean("is_agree_privacy", true).putBoolean("is_already_show_guide", true)
            .putBoolean("is_login", true).putString("info_user_token", session.token)
            .putString("info_user_refresh_token", session.refreshToken).commit()
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val main = AppHost.next(MainActivity::class.java)

        val home = (main.supportFragmentManager.findFragmentByTag("bottom_tab_122") as HomeTopNBottomFragment).getBottomFragment()!!
        val pager = home.requireView().findViewById<ViewPager>(R.id.vp_home)
        val titles = { (0 until (pager.adapter?.count ?: 0)).map { pager.adapter!!.getPageTitle(it).toString() } }
        settle { titles() == listOf("推荐", "审批", "汇报", "热点") }

        val recommend = home.childFragmentManager.fragments.filterIsInstance<RecommendV2Fragment>().single()
        assertTrue(recommend.isResumed)
        // the cards sit in a header of the feed's list
        val feed = recommend.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        val cards = feed.headerLayout!!.findViewById<RecyclerView>(R.id.rv_cards)
        settle { cards.adapter!!.itemCount > 0 }

        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_home)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        val approve = home.childFragmentManager.fragments.filterIsInstance<ApproveFragment>().single()
        assertTrue(approve.isResumed)
        assertEquals(pager, approve.requireView().parent)
    }
}
