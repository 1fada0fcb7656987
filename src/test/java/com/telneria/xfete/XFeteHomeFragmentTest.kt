/*
 * Drives the banquet home inside a Robolectric FragmentActivity against the test backend, reached
 * through HomeFragment2's pager, and checks its tabs, shop lists, sorting, paging, links into web
 * pages, the booking sheet and a scanned code. Most tests log in, point HttpUrlRouter.BASE_URL_API
 * at the backend, open the tab with openFeteTab, then call settle so the page's background
 * requests and their main-looper answers are done before asserting. BASE_URL_API and the backend's
 * handlers are shared static state, so a test that points them elsewhere puts them back in a
 * finally block.
 */
package com.telneria.xfete

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obrenex.slui.util.FastClickUtils
import com.obrenex.slutils.FastClickUtil
import com.obrenex.slwebview.view.BrowserActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import com.telneria.xfete.adapter.BaseFragmentPagerAdapter
import com.telneria.xfete.network.HttpUrlRouter
import com.telneria.xfete.widget.XFeteStoreMenuView
import com.telneria.xxp.HomeFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Banquet job "banquet categories and shops": the home pager's 宴请 tab (HomeFragment2) opens the
 * banquet home, whose tabs are 精选 and the dining categories of the banquet server, and the 精选
 * page lists the shops of the current city (佛山市) that the server finds.
 */
@RunWith(RobolectricTestRunner::class)
class XFeteHomeFragmentTest {

    /** Runs the page's queued requests to their end and then their answers on the main looper. */
    private fun settle(page: XFeteMainFragment) {
        // Each round queues a marker task on the page's single-thread pool and waits for it, which
        // means every task queued before it has run, then idles the main looper so their answers
        // are applied; further rounds drain requests started by those answers.
        repeat(3) {
            val done = CountDownLatch(1)
            page.singleThreadPool.execute { done.countDown() }
            // The wait is capped at ten seconds and its result ignored, so a request that never
            // ends makes the next asserts fail instead of hanging the test.
            done.await(10, TimeUnit.SECONDS)
            H5LinesTestLogin.idle()
        }
    }

    /** The home pager's 宴请 tab, opened: the banquet home in it. */
    private fun openFeteTab(): XFeteHomeFragment {
        // setup() takes the host activity through create, start and resume, so the fragment added
        // next can build and lay out its view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = HomeFragment2()
        // commitNow attaches HomeFragment2 at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        // Selecting page 2, the 宴请 tab, makes the pager create the banquet home as a child
        // fragment.
        home.requireView().findViewById<ViewPager>(com.telneria.xxp.R.id.vp_content).currentItem = 2
        H5LinesTestLogin.idle()
        // single() fails the test if the pager made no banquet home or more than one.
        return home.childFragmentManager.fragments.filterIsInstance<XFeteHomeFragment>().single()
    }

    @Test
    fun feteTabListsCategoriesAndShops() {
        H5LinesTestLogin.login()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val tabs = openFeteTab().viewPager.adapter as BaseFragmentPagerAdapter
        // The fixed 精选 tab comes first, then the categories in the order the backend sends them.
        assertEquals(listOf("精选", "火锅", "粤菜", "西餐"), tabs.dataList.map { it.name })

        val main = tabs.fragments[0] as XFeteMainFragment
        settle(main)
        assertEquals(listOf("顺德渔村", "老码头火锅", "南海牛排馆", "禅城早茶楼"), main.mShopList.map { it.shopName })

        // A sort picked in the menu bar searches again: the first page replaces the list.
        val menu = main.xFeteStoreMenuView
        // The sort menu is shown and the looper idled so its options exist before one is clicked.
        menu.showMenuByType(XFeteStoreMenuView.TYPE_SORT)
        H5LinesTestLogin.idle()
        menu.sortMenu.findViewById<android.view.View>(R.id.xfete_menu_sort_tv_price_desc).performClick()
        settle(main)
        // Price-descending order puts 南海牛排馆 first; the new first page replaces the list, so it
        // still holds four shops.
        assertEquals(listOf("南海牛排馆", "顺德渔村", "老码头火锅", "禅城早茶楼"), main.mShopList.map { it.shopName })
        // All four fit one page of ten: asking for more sends nothing and the list stays.
        assertEquals(false, main.mHasMore)
        // onLoadMore is called directly with the page's refresh layout, as a pull at the bottom
        // would.
        main.onLoadMore(main.bottomLoadSrl)
        settle(main)
        assertEquals(4, main.mShopList.size)
    }

    @Test
    fun withoutTheBanquetServerOnlyTheFeaturedTabShows() {
        H5LinesTestLogin.login()
        val root = HttpUrlRouter.BASE_URL_API
        // Nothing answers at this address, so the navigation request fails and only the fixed 精选
        // tab is left.
        HttpUrlRouter.BASE_URL_API = "http://127.0.0.1:1/"
        try {
            val tabs = openFeteTab().viewPager.adapter as BaseFragmentPagerAdapter
            assertEquals(listOf("精选"), tabs.dataList.map { it.name })
        } finally {
            HttpUrlRouter.BASE_URL_API = root
        }
    }

    @Test
    fun aServerWithoutTabsStillShowsTheFeaturedTab() {
        H5LinesTestLogin.login()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val path = "shanglike-banquet/banquet/app/v2/queryIndexMarketingInfosV2"
        // The backend's current handler for this path is kept so the finally block can restore it
        // for later tests.
        val keep = H5LinesTestLogin.backend.handler("POST", path)
        // A successful answer whose navigation list is empty.
        H5LinesTestLogin.backend.on("POST", path) { mapOf("code" to 200, "message" to "success", "data" to mapOf("navigation" to emptyList<Any>())) }
        try {
            // as? turns a missing adapter into a null list in the assert rather than a cast error.
            val tabs = openFeteTab().viewPager.adapter as? BaseFragmentPagerAdapter
            assertEquals(listOf("精选"), tabs?.dataList?.map { it.name })
        } finally {
            H5LinesTestLogin.backend.on("POST", path, keep)
        }
    }

    @Test
    fun aFrequentedShopOpensItsPageAndAListedShopItsReservation() {
        H5LinesTestLogin.login()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val main = (openFeteTab().viewPager.adapter as BaseFragmentPagerAdapter).fragments[0] as XFeteMainFragment
        settle(main)
        H5LinesTestLogin.idle()
        // The frequented-shop row sits in whichever of the two lists the page built; position 0 is
        // its first shop.
        val frequented = (main.mscyGgRv ?: main.xxylGgRv)!!.findViewHolderForAdapterPosition(0)!!.itemView
        val reserve = main.shopListRv.findViewHolderForAdapterPosition(0)!!.itemView
        // Each button is paired with the hash route its click must open.
        mapOf(frequented.findViewById<View>(R.id.xfete_index_gg_item_btn) to "#/shopInfo?shopId=",
            reserve.findViewById<View>(R.id.xfete_common_shoplist_index_shop_reserve_btn) to "#/appointment?shopId=").forEach { (button, page) ->
            assertTrue(button.isShown && button.width > 0 && button.height > 0)
            // Time passes on the main looper before each click, spacing the two taps apart.
            H5LinesTestLogin.idle(1)
            button.performClick()
            // Each click starts a BrowserActivity whose route extra names the web page and shop.
            val route = shadowOf(main.requireActivity()).nextStartedActivity.getStringExtra(BrowserActivity.KEY_PACKAGE_NAME_AND_ROUTE_PARAMS)
            assertTrue(route, route!!.contains(page))
        }
    }

    @Test
    fun aCategoryTabListsItsShopsAndAShopOpensItsPage() {
        // The quick-tap guards keep the taps of earlier tests in this JVM, timed by a clock that restarts with each test.
        FastClickUtils::class.java.getDeclaredField("lastClick").apply { isAccessible = true }.set(null, null)
        (FastClickUtil::class.java.getDeclaredField("LAST_CLICKS").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        H5LinesTestLogin.login()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val home = openFeteTab()
        val main = (home.viewPager.adapter as BaseFragmentPagerAdapter).fragments[0] as XFeteMainFragment
        settle(main)
        H5LinesTestLogin.idle(1)
        // Tapping the category at position 1 switches the banquet home's pager to page 1, the 火锅
        // tab.
        main.ngcRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        H5LinesTestLogin.idle()
        assertEquals(1, home.viewPager.currentItem)
        val hotpot = (home.viewPager.adapter as BaseFragmentPagerAdapter).fragments[1] as XFeteOtherFragment
        // The category page lists only the backend's hotpot shop.
        assertEquals(listOf("老码头火锅"), hotpot.shopList.map { it.shopName })
        val row = hotpot.requireView().findViewById<RecyclerView>(R.id.xfete_other_shoplist).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.isShown && row.height > 0)
        row.performClick()
        val route = shadowOf(main.requireActivity()).nextStartedActivity.getStringExtra(BrowserActivity.KEY_PACKAGE_NAME_AND_ROUTE_PARAMS)
        // s2 is that shop's id on the backend.
        assertTrue(route, route!!.contains("#/shopInfo?shopId=s2"))
    }

    @Test
    fun theNavigationsBookingOpensTheBookingSheet() {
        H5LinesTestLogin.login()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val main = (openFeteTab().viewPager.adapter as BaseFragmentPagerAdapter).fragments[0] as XFeteMainFragment
        settle(main)
        H5LinesTestLogin.idle(1)
        // Depth-first search of the view tree for the first TextView reading 预订.
        fun find(v: View): View? = if (v is android.widget.TextView && v.text == "预订") v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var booking = find(main.requireView())
        // The label may have no listener itself, so parents are climbed until one handles the tap.
        while (!booking!!.hasOnClickListeners()) booking = booking.parent as View
        booking.performClick()
        H5LinesTestLogin.idle()
        // The booking sheet is a dialog; its decor view holds the sheet's views.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val sure = sheet.findViewById<View>(R.id.xfete_index_reserve_sure)
        assertTrue(sure.isShown && sure.width > 0 && sure.height > 0)
        // Clicking the row toggles the selected state of its icon.
        sheet.findViewById<View>(R.id.xfete_reserve_swyq_parent).performClick()
        assertTrue(sheet.findViewById<View>(R.id.xfete_reserve_swyq_iv).isSelected)
    }

    @Test
    fun aSignCodeOfAnotherHostOpensAsAPlainLink() {
        H5LinesTestLogin.loginInApp()
        HttpUrlRouter.BASE_URL_API = H5RegisterHelper.baseUrlForSC + "/"
        val home = openFeteTab()
        // The scanner's answer (request 201) of a code whose page is not on the reimbursement hosts.
        val code = "https://pages.example/sign?qrcode=1&id=5"
        // The scanner's answer is fed straight to the banquet home, as if returning from the scan
        // screen.
        home.onActivityResult(201, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("result_string", code))
        val page = shadowOf(home.requireActivity()).nextStartedActivity
        // The scanned text is opened unchanged as BrowserActivity's URL.
        assertEquals(code, page?.getStringExtra(BrowserActivity.KEY_URL))
    }
}
