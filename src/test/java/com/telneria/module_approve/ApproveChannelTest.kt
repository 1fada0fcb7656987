package com.telneria.module_approve

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import backend.Backend
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.telneria.common.network.config.HttpConfig
import com.telneria.common.utils.SPreference
import com.telneria.module_mine.TabsTestApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home channel "approval" (route /module_approve/ApproveFragment), signed in as Zhang against
 * the backend stand-in: the two tabs, opened on the one with work waiting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TabsTestApp::class)
class ApproveChannelTest {

    private lateinit var backend: Backend

    @Before
    fun signIn() {
        backend = Backend.start()
        HttpConfig.initBaseUrl(RuntimeEnvironment.getApplication().packageName)
        val zhang = backend.store.users["13800000001"]!!
        SPreference.preference.edit()
            .putString("info_user_token", backend.store.login(zhang).token)
            .putString("user_id", zhang.id)
            .commit()
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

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
    }
}
