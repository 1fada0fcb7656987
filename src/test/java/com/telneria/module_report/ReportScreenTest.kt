/*
 * The fragment that the route builds is shown in a bare AppCompatActivity, and the test checks the
 * titles of its tab row.
 */
package com.telneria.module_report

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.telneria.module_mine.SignedIn
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric

/**
 * module_report's page (route /module_report/ReportFragment, which nothing in the program builds):
 * its two tabs over their pages.
 */
class ReportScreenTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun thePageShowsItsTwoTabs() {
        val page = ARouter.getInstance().build("/module_report/ReportFragment").navigation() as Fragment
        // The theme is set before `setup()`, because TabLayout needs a MaterialComponents theme
        // when the fragment's views inflate.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
            .setup().get()
        // `commitNow` attaches the fragment right away, so `requireView()` already has its views.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tabs = page.requireView().findViewById<TabLayout>(R.id.indicator_notice)
        assertEquals(listOf("他们汇报", "我提交的"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }
}
