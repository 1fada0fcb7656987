/*
 * Starts the app signed in through signedInMain and checks the Home tab as the user sees it.
 * startOnTheHomePage finds the home page inside the bottom tab fragment and waits until the
 * channel pager's titles match the four expected channels, so each test starts with the channels
 * loaded. From there the tests reach into the recommend feed's list header for its cards, banner
 * and common functions. They tap tabs or rows and read the next started activity's intent from
 * Robolectric's shadow application. texts flattens a view tree into its TextView strings, so card
 * content can be matched without knowing the card layout.
 */
package com.telneria.module_home

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.telneria.common.view.Banner2
import com.telneria.module_card.model.ModuleInfo
import com.telneria.module_approve.fragment.ApproveFragment
import com.telneria.circle.approval.ApprovalCustomerActivity
import com.telneria.circle.approval.ApprovalDetailsActivity
import com.telneria.circle.approval.ApprovalLaunchListActivity
import com.telneria.module_home.share.HotSpotFragment
import com.telneria.module_home.ui.home.activity.officeseal.OfficeSealWebActivity
import com.telneria.module_home.ui.home.fragment.HomeFragment
import com.telneria.module_home.ui.home.fragment.HomeTopNBottomFragment
import com.telneria.module_home.ui.home.fragment.RecommendV2Fragment
import com.telneria.module_mine.settle
import com.telneria.xxp.AppHost
import com.telneria.xxp.BackendTestHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The Home tab after a signed-in start (as StartTest starts the app): the bottom tab's home page
 * with the channel pager of the user's channels from the server, the recommend feed's cards on the
 * first page with its banner, common functions and goods, a channel's own page once its tab is
 * tapped (the hot channel's articles), a common function ("发起审批") opening its screen, and the
 * function pane's seal function its page.
 */
class HomeTabStartTest : BackendTestHost() {

    /** Zhang's signed-in start, on the Home tab's page once its channels are in. */
    private fun startOnTheHomePage(): HomeFragment {
        // The main activity after the signed-in start; the bottom tabs are its fragments.
        val main = signedInMain()

        // The bottom tab is found by its tag, and its bottom fragment is the home page that holds
        // the channel pager.
        val home = (main.supportFragmentManager.findFragmentByTag("bottom_tab_122") as HomeTopNBottomFragment).getBottomFragment()!!
        val pager = home.requireView().findViewById<ViewPager>(R.id.vp_home)
        // This is a lambda so that each settle poll reads the adapter again. A missing adapter
        // counts as zero pages.
        val titles = { (0 until (pager.adapter?.count ?: 0)).map { pager.adapter!!.getPageTitle(it).toString() } }
        // Settling on the exact titles waits for the server's channels, not only for the pager to
        // exist.
        settle { titles() == listOf("推荐", "审批", "汇报", "热点") }
        return home
    }

    @Test
    fun theHomeTabShowsTheChannelPagerTheRecommendFeedAndAChannelsPage() {
        val home = startOnTheHomePage()
        val pager = home.requireView().findViewById<ViewPager>(R.id.vp_home)

        // single() requires exactly one recommend fragment among the home page's children. This
        // first page must already be resumed.
        val recommend = home.childFragmentManager.fragments.filterIsInstance<RecommendV2Fragment>().single()
        assertTrue(recommend.isResumed)
        // the cards sit in a header of the feed's list
        val feed = recommend.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        // The cards list sits in the adapter's header layout rather than in a row of the feed, so
        // it is looked up there.
        val cards = feed.headerLayout!!.findViewById<RecyclerView>(R.id.rv_cards)
        settle { cards.adapter!!.itemCount > 0 }
        // above them the banner of the business lines and the user's common functions with "更多";
        // the goods are the list's items
        val banner = feed.headerLayout!!.findViewById<Banner2<*, *>>(R.id.banner)
        // realCount is polled until it reaches 10.
        settle { banner.realCount == 10 }
        val functions = feed.headerLayout!!.findViewById<RecyclerView>(R.id.rv_common_function).adapter as BaseQuickAdapter<*, *>
        // Five entries are expected, made up of the common functions plus 更多, which must be the
        // last entry.
        settle { functions.data.size == 5 }
        assertEquals("更多", (functions.data.last() as ModuleInfo).name)
        // The goods are the feed's own data, separate from the header. Four are expected, and the
        // first one's sku_name is checked.
        settle { feed.data.size == 4 }
        assertEquals("小米手环", (feed.data.first() as ModuleInfo).sku_name)

        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_home)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // Idling the main looper lets the tab selection reach the pager and lets the fragment
        // transaction run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
        val approve = home.childFragmentManager.fragments.filterIsInstance<ApproveFragment>().single()
        assertTrue(approve.isResumed)
        // The approve fragment's view being a direct child of the pager shows it is the pager's
        // second page.
        assertEquals(pager, approve.requireView().parent)
    }

    @Test
    fun launchingAnApprovalFromTheFeedsCommonFunctionsOpensTheLaunchList() {
        val home = startOnTheHomePage()
        val recommend = home.childFragmentManager.fragments.filterIsInstance<RecommendV2Fragment>().single()
        val feed = recommend.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        val functions = feed.headerLayout!!.findViewById<RecyclerView>(R.id.rv_common_function)
        // Waits until the five entries exist as child views, because a tap needs a laid-out row.
        settle(Duration.ofMillis(16)) { functions.childCount == 5 }
        // Index 2 is the third function, and its name is checked before the tap.
        val launch = functions.getChildAt(2)
        assertEquals("发起审批", launch.findViewById<TextView>(R.id.tv_name).text.toString())
        launch.performClick()
        // Waits for nextStartedActivity to return an intent, since the click may start the
        // activity after this line.
        val intent = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(ApprovalLaunchListActivity::class.java.name, intent.component!!.className)
        // The default of 0 applies only if the extra is missing, so reading 1 proves the launch
        // passed it.
        assertEquals(1, intent.getIntExtra("writeFlag", 0))
    }

    @Test
    fun theHotChannelListsTheArticles() {
        val home = startOnTheHomePage()
        val tabs = home.requireView().findViewById<TabLayout>(R.id.tab_home)
        (tabs.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        // The hot channel's fragment is waited for after the tap on the fourth tab.
        val hot = AppHost.await { home.childFragmentManager.fragments.filterIsInstance<HotSpotFragment>().singleOrNull() }
        // The data is waited for first and the bound row next, because binding follows the data.
        settle { hot.mListData.size == 4 }
        // each row shows its title
        val rows = hot.recyclerView
        // The title is the first child of the row's view group.
        settle(Duration.ofMillis(16)) { rows.childCount > 0 && ((rows.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.isNotEmpty() }
        assertEquals("园区食堂新窗口开业", ((rows.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun theSealFunctionOfTheGridOpensTheSealPageWithATicket() {
        val home = startOnTheHomePage()
        // the function pane above the home page: each group of the user's functions with its rows
        val pane = home.requireParentFragment().childFragmentManager.fragments
            .filterIsInstance<com.telneria.module_home.ui.home.fragment.HomeTopSlideFragment>().single()
        // The pane is a sibling of the home page in the parent fragment's manager. Its list has
        // one row per function group, and three are expected.
        val groups = pane.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        settle(Duration.ofMillis(16)) { groups.childCount == 3 }
        // Row 0 is the office group, and its inner list holds that group's functions.
        val office = groups.getChildAt(0).findViewById<RecyclerView>(R.id.rv_unfold_list)
        val rows = (0 until office.childCount).map { office.getChildAt(it) }
        // the office group's seal, tapped
        rows.single { it.findViewById<TextView>(R.id.tv_name).text.toString() == "薪公章" }.performClick()
        // The seal page's intent is expected to carry a ticket URL as its ticket extra.
        val intent = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(OfficeSealWebActivity::class.java.name, intent.component!!.className)
        // The pattern requires the loopback host, any port, the /h5/seal/ path and a ticket value
        // of at least one character.
        assertTrue(intent.getStringExtra("ticket")!!.matches(Regex("http://127.0.0.1:\\d+/h5/seal/\\?ticket=.+")))
    }

    /**
     * Collects TextView texts depth first, and other leaf views add nothing. The order is kept
     * because the tests compare positions.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theFeedsCardsShowTheApprovalsWaitingForTheUserAndTheMealOffer() {
        val home = startOnTheHomePage()
        val recommend = home.childFragmentManager.fragments.filterIsInstance<RecommendV2Fragment>().single()
        val feed = recommend.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        val cards = feed.headerLayout!!.findViewById<RecyclerView>(R.id.rv_cards)
        // Li's two requests wait for Zhang, newest first, under the card's count.
        settle(Duration.ofMillis(16)) { texts(cards).containsAll(listOf("待我审批", "·2", "李四", "请假申请", "采购申请", "订外卖")) }
        // indexOf gives the first occurrence, so the leave request must come before the purchase
        // request in the view order.
        assertTrue(texts(cards).indexOf("请假申请") < texts(cards).indexOf("采购申请"))
    }

    /** The feed's card (a row of the cards list) that shows [text]. */
    private fun cardWith(cards: RecyclerView, text: String) =
        (0 until cards.childCount).map { cards.getChildAt(it) }.first { text in texts(it) }

    @Test
    fun theApprovalCardOpensTheApprovalListAndAnApproval() {
        val home = startOnTheHomePage()
        val recommend = home.childFragmentManager.fragments.filterIsInstance<RecommendV2Fragment>().single()
        val feed = recommend.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>
        val cards = feed.headerLayout!!.findViewById<RecyclerView>(R.id.rv_cards)
        // Both strings showing means the approval card has bound its header and rows, so its views
        // can be tapped.
        settle(Duration.ofMillis(16)) { texts(cards).containsAll(listOf("查看全部", "请假申请")) }
        // Each call waits for the next started activity and returns its class name. Because
        // nextStartedActivity removes the intent it returns, the second tap is read separately.
        fun opened() = AppHost.await { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.component!!.className

        // The card is chosen by its 查看全部 text rather than by its position.
        val approvals = cardWith(cards, "查看全部")
        approvals.findViewById<TextView>(R.id.tv_look_all).performClick()
        assertEquals(ApprovalCustomerActivity::class.java.name, opened())
        // The first row of the card's inner list is one approval, and tapping it opens that
        // approval's details.
        approvals.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertEquals(ApprovalDetailsActivity::class.java.name, opened())
    }
}
