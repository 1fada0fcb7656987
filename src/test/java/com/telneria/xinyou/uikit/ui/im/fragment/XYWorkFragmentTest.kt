/*
 * Tests work notices: notice() builds a work packet, turns it into an XYChatMessage through JSON
 * and passes it to XYWorkManager, and channelRow() then opens the chat tab home on its work page
 * and finds the channel's row by name. Clicking the row starts XYBusinessListActivity, whose rows
 * start either H5JSWebViewActivity or RouteH5Activity, and the tests read the page URL from the
 * intent extras. Setup runs new-thread work in place, parks computation work on a TestScheduler
 * that is never advanced, releases the database and signs zhang in; the conversation manager is
 * released after every test. Rows are matched by channel name, not position.
 */
package com.telneria.xinyou.uikit.ui.im.fragment

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lansavio.library.constant.H5UrlConstant
import com.lansavio.library.h5.ui.H5JSWebViewActivity
import com.lansavio.library.h5.ui.bean.H5ModuleBean
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.XYBusinessListActivity
import com.telneria.xinyou.uikit.ui.im.bean.H5NavEntity
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity
import com.telneria.xinyou.uikit.ui.im.viewmodel.XYWorkViewModel
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.chat.manager.XYIMConversationManager
import com.telneria.xinyoulib.chat.manager.XYWorkManager
import com.blankj.utilcode.util.ThreadUtils
import com.telneria.xinyoulib.common.utils.GsonUtils
import com.telneria.xinyoulib.db.XinYouDatabase
import com.telneria.xinyoulib.db.entity.XYChatMessage
import com.telneria.xinyoulib.repository.XYWorkRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Chat job "work messages": a work notice that the socket hands on shows its channel on the chat
 * tab's work page, and the channel opens its list of notices; a wallet notice opens the wallet, a
 * coupon notice the coupon's page. Background calls run in place; the
 * screens' debounced refreshes are left to a scheduler that never moves.
 */
class XYWorkFragmentTest : ChatHost() {

    /**
     * Message id counter; notice() increments it before use, so packets in one test instance get
     * msid 9001, 9002 and so on.
     */
    private var msid = 9000L

    @Before
    fun signIn() {
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        // A TestScheduler that is never advanced keeps computation-scheduled work, the debounced
        // refreshes, from running at all.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        XinYouDatabase.releaseDatabase()
        ChatBackend.signIn(zhang)
    }

    @After
    fun reset() {
        XYIMConversationManager.release()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What the socket hands on for a work packet: a card notice from a channel's sender id. */
    private fun notice(sid: String, channel: String, title: String, desc: String, extra: Map<String, Any> = emptyMap()) {
        // The card's title and desc, plus extra fields such as freeParam, are serialised into the
        // body string.
        val body = GsonUtils.toJson(mapOf("title" to title, "desc" to desc) + extra)
        // fid is the channel's sender id and fname its name; the stored channel is later found by
        // that sender id as its toId.
        val packet = mapOf("msid" to ++msid, "msgType" to 3, "scene" to 3, "fid" to sid, "fname" to channel, "toId" to zhang.id,
            "body" to body, "updateTime" to System.currentTimeMillis(), "unreadCount" to 1, "needSaveWorkTypeMessage" to true)
        // Round-tripping the map through JSON yields an XYChatMessage shaped as the socket hands
        // it on; idling lets the work page's observers update.
        XYWorkManager.getInstance().onWorkConversationFunctionResponse(GsonUtils.fromJson(GsonUtils.toJson(packet), XYChatMessage::class.java))
        idle()
    }

    private fun RecyclerView.row(i: Int) = also { measure(0, 0); layout(0, 0, 320, 2000) }.getChildAt(i)

    /** The chat tab's work page with the channel's row, as the user finds it. */
    private fun channelRow(channel: String): Pair<FragmentActivity, android.view.View> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Page 2 of the home pager is the work page.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, XYHomeFragment.Builder().create()).commitNow()
        host.findViewById<ViewPager>(R.id.contentViewPager).currentItem = 2
        idle()

        // Channels that earlier tests of the run made stay in the list (the work channels outlive a screen).
        val rows = host.findViewById<RecyclerView>(R.id.rv_list).apply { measure(0, 0); layout(0, 0, 320, 2000) }
        // single fails if the channel is missing or listed more than once.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.work_name).text.toString() == channel }
        return host to row
    }

    @Test
    fun aWorkNoticeShowsItsChannelWhichOpensItsNotices() {
        notice("system-id-20190000011", "公务用车", "用车申请已通过", "明天 08:30 出发")
        val (host, row) = channelRow("公务用车")
        // The row shows the channel name, the latest notice's title and one unread.
        assertEquals(listOf("公务用车", "用车申请已通过", "1"), listOf(R.id.work_name, R.id.work_content, R.id.work_unread)
            .map { row.findViewById<TextView>(it).text.toString() })
        row.performClick()

        // The channel row starts the notice list, which shows the notice's title and desc.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(XYBusinessListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(XYBusinessListActivity::class.java, intent).setup().get()
        idle()
        val notice = list.findViewById<RecyclerView>(R.id.recycler_view).row(0)
        assertEquals(listOf("用车申请已通过", "明天 08:30 出发"), listOf(R.id.business_title, R.id.business_desc)
            .map { notice.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aWalletNoticeOpensTheWalletWithATicketOfTheUser() {
        notice("system-id-20190000009", "电子钱包", "转账到账", "100.00 元")
        val (host, row) = channelRow("电子钱包")
        row.performClick()
        val list = Robolectric.buildActivity(XYBusinessListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        list.findViewById<RecyclerView>(R.id.recycler_view).row(0).performClick()
        idle()

        val page = shadowOf(list).nextStartedActivity
        assertEquals(H5JSWebViewActivity::class.java.name, page.component!!.className)
        val url = (page.getSerializableExtra("H5ModuleBean") as H5ModuleBean).h5url
        assertTrue(url, url.startsWith(H5UrlConstant.getWalletHomeUrl()))
        // The wallet URL is the wallet home URL followed by a ticket, and the backend store maps
        // that ticket to the user's id followed by /0.
        assertEquals("${zhang.id}/0", backend.store.tickets[url.removePrefix(H5UrlConstant.getWalletHomeUrl())])
    }

    @Test
    fun aCouponNoticeOpensItsReceivingPageUntilReceivedThenItsDetail() {
        // Two coupon notices on one channel: needReceive true leads to the receive page, false to
        // the detail page.
        notice("system-id-20190000007", "薪起程", "优惠券待领取", "", mapOf("freeParam" to mapOf("couponId" to "cp1", "needReceive" to true)))
        notice("system-id-20190000007", "薪起程", "优惠券已领取", "", mapOf("freeParam" to mapOf("couponId" to "cp2", "needReceive" to false)))
        val (host, row) = channelRow("薪起程")
        row.performClick()
        val list = Robolectric.buildActivity(XYBusinessListActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // row(0) is called only to lay the list out so both rows exist as children.
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view).also { it.row(0) }
        fun open(title: String): String {
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.business_title).text.toString() == title }.performClick()
            idle()
            val page = shadowOf(list).nextStartedActivity
            assertEquals(RouteH5Activity::class.java.name, page.component!!.className)
            // The page URL travels inside route_bundle as an H5NavEntity stored under the h5_enity
            // key.
            return (page.getBundleExtra("route_bundle")!!.getSerializable("h5_enity") as H5NavEntity).url
        }

        // Both URLs carry their coupon id followed by a ticket parameter.
        assertTrue(open("优惠券待领取").contains("/h5/coupon/receive?couponId=cp1&ticket="))
        assertTrue(open("优惠券已领取").contains("/h5/coupon/detail?couponId=cp2&ticket="))
    }

    @Test
    fun aRemovedChannelComesBackWithItsNextNotice() {
        notice("system-id-20190000012", "薪企服", "合同待签", "")
        val work = XYWorkViewModel()
        // Deleting through the view model drops the channel from the stored list.
        work.deleteConversation(XYWorkRepository.getInstance().obtainWorkConversation("system-id-20190000012"))
        assertTrue(XYWorkRepository.getInstance().obtainWorkConversationList().none { it.toId == "system-id-20190000012" })

        notice("system-id-20190000012", "薪企服", "合同已签", "")
        // The channel's next notice brings it back exactly once.
        assertEquals(1, XYWorkRepository.getInstance().obtainWorkConversationList().count { it.toId == "system-id-20190000012" })
        // The known channel's stored copy is updated on an IO thread; it keeps the notice's title, not its body.
        val io = ThreadUtils.getIoPool() as java.util.concurrent.ThreadPoolExecutor
        val end = System.currentTimeMillis() + 10_000
        // Waits up to 10 seconds for the IO pool to drain; taskCount and completedTaskCount are
        // only approximate, so the deadline bounds the loop.
        while (io.completedTaskCount < io.taskCount && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals("合同已签", XYWorkRepository.getInstance().obtainWorkConversation("system-id-20190000012").content)

        // Another user signed in on the phone sees none of this user's channels.
        ChatBackend.signIn(li)
        // Once li is signed in, the channel list holds none of zhang's channels.
        assertTrue(XYWorkRepository.getInstance().obtainWorkConversationList().none { it.toId == "system-id-20190000012" })
    }
}
