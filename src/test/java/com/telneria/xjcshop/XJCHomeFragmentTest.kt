package com.telneria.xjcshop

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telneria.base.H5LinesTestLogin
import com.telneria.xjcshop.fragment.XJCHomeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Group-buy job "group-buy goods": the page the gatherbuy channel shows. Signed in on the shop
 * line, its list loads section after section (functions, messages, banner, special area, the
 * company's own products, the first three activity levels), the levels after the third become
 * tabs, and the cart badge shows the cart's count. Signed out, every call fails and the chain
 * still runs to its end: the refresh finishes with no section, no tab and no badge.
 */
@RunWith(RobolectricTestRunner::class)
class XJCHomeFragmentTest {

    private fun open(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = XJCHomeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        return home.requireView()
    }

    @Test
    fun sectionsTabsAndCartLoad() {
        H5LinesTestLogin.login()
        val page = open()
        val pager = page.findViewById<ViewPager>(R.id.vp_bottom_pager)
        H5LinesTestLogin.idle()

        assertEquals(8, page.findViewById<RecyclerView>(R.id.rcv_data_list).adapter!!.itemCount)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals("3", page.findViewById<TextView>(R.id.tv_shopcart_num).text.toString())
    }

    @Test
    fun signedOutTheChainStillEnds() {
        H5LinesTestLogin.start()
        val page = open()
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.x_refresh_layout)
        var refreshed = false
        refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                if (newState == RefreshState.Refreshing) refreshed = true
            }
        })
        H5LinesTestLogin.idle()

        assertEquals(true, refreshed)
        assertEquals(RefreshState.None, refresh.state)
        assertEquals(0, page.findViewById<RecyclerView>(R.id.rcv_data_list).adapter!!.itemCount)
        assertEquals(View.GONE, page.findViewById<ViewPager>(R.id.vp_bottom_pager).visibility)
        assertEquals(View.GONE, page.findViewById<TextView>(R.id.tv_shopcart_num).visibility)
    }
}
