package com.telneria.xshop

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telneria.base.H5LinesTestLogin
import com.telneria.xshop.adapter.MallTabPagerAdapter
import com.telneria.xshop.model.IndexMultipleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Shop job "shop goods": the mall page that the mall channel and the home pager show
 * (XShopParentFragment, holding the mall's home). Signed in on the shop line, its sections load one
 * after another (top banner, navigation icons, middle banner, flash sale with found and price
 * goods, the three pictures), the main categories become the bottom tabs after "推荐", and the
 * recommend tab lists the recommended goods. Signed out, the line's calls are refused and the chain
 * still runs to its end: the ads (open to anyone) show, the recommend tab stands alone.
 */
@RunWith(RobolectricTestRunner::class)
class XShopParentFragmentTest {

    private fun open(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = XShopParentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        H5LinesTestLogin.idle()
        return parent.requireView()
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(page: View) =
        (page.findViewById<RecyclerView>(R.id.xshop_main_rcvlist).adapter as BaseQuickAdapter<IndexMultipleItem, *>).data.map { it.itemType }

    private fun goodsOfRecommendTab(page: View): Int {
        val tabs = page.findViewById<ViewPager>(R.id.vp_bottom_pager).adapter as MallTabPagerAdapter
        return tabs.getItem(0).requireView().findViewById<RecyclerView>(R.id.rcv_goods_list).adapter!!.itemCount
    }

    @Test
    fun sectionsTabsAndGoodsLoad() {
        H5LinesTestLogin.login()
        val page = open()

        assertEquals(listOf(0, 1, 2, 3, 4), rows(page))
        assertEquals(View.VISIBLE, page.findViewById<ImageView>(R.id.xshop_main_activity).visibility)
        val tabs = page.findViewById<ViewPager>(R.id.vp_bottom_pager).adapter as MallTabPagerAdapter
        assertEquals(listOf(-1, 1, 2), (0 until tabs.count).map { tabs.getItem(it).requireArguments().getInt("id") })
        assertEquals(3, goodsOfRecommendTab(page))
    }

    @Test
    fun signedOutTheChainStillEnds() {
        H5LinesTestLogin.start()
        val page = open()

        assertEquals(listOf(0, 2, 4), rows(page))
        assertEquals(1, page.findViewById<ViewPager>(R.id.vp_bottom_pager).adapter!!.count)
        assertEquals(0, goodsOfRecommendTab(page))
    }

    @Test
    fun theFlashSaleLoadsAgainWhenItsCountdownEnds() {
        H5LinesTestLogin.login()
        val path = "mall/app/seckill/current"
        val current = H5LinesTestLogin.backend.handler("POST", path)
        var calls = 0
        H5LinesTestLogin.backend.on("POST", path) { calls++; current.handle(it) }
        open()
        // The stand-in's sale runs 10:00 to 22:00: any countdown ends within 13 hours.
        H5LinesTestLogin.idle(13 * 3600)
        assertEquals(2, calls)
    }
}
