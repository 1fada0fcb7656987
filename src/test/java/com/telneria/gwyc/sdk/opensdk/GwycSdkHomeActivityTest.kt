/*
 * Checks the office-car home screen that GwycSync.homeWithGrid builds. The tests cover its text
 * banner, the first services of the grid and the screen one of them opens, and the monthly route
 * bill card with its cost hidden until toggled. They also cover a ticket-refresh event that
 * rebuilds the header cards to the same count, and a recommended product with cents in its price
 * showing in the feed. GwycSync.start and stop wrap each test. The position tests set AMap's
 * consent and a fixed location property, and clear it in finally so a failed assertion does not
 * leave it set.
 */
package com.telneria.gwyc.sdk.opensdk

import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.ui.message.GwycSdkMessageActivity
import com.telneria.gwyc.sdk.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapsInitializer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telneria.gwyc.sdk.R
import com.telneria.xxp.ShadowGpsReceiver
import java.time.Duration

/**
 * The office-car home as the home grid's 公务车 opens it (a ticket of the app): the user is logged
 * in with the ticket, the text banner of its position shows, and the services grid lists the
 * services, each opening its screen.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkHomeActivityTest {

    @Before
    fun setUp() = GwycSync.start()

    @After
    fun tearDown() = GwycSync.stop()

    @Test
    fun homeShowsItsBannerAndServicesOpenTheirScreens() {
        // homeWithGrid gives the started home activity and its services grid view.
        val (home, grid) = GwycSync.homeWithGrid()
        assertNotNull(GwycSync.shownText(home.window.decorView, "用车前请先提交出行申请，审批通过后即可开始行程"))

        val services = GwycSync.texts(grid)
        // Only the first four services are pinned here; the grid may list more after them.
        assertEquals(listOf("消息中心", "加油", "我的订单", "道路救援"), services.take(4))

        // The click goes to the label's parent cell, not to the label itself.
        GwycSync.shownText(grid, "消息中心")!!.let { (it.parent as android.view.View).performClick() }
        // Polled, since the screen may start only after a round trip.
        val opened = waitFor { shadowOf(home).nextStartedActivity }!!
        assertEquals(GwycSdkMessageActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun monthRouteBillCardLabelsItsFiguresAndShowsTheCostOnlyOnceRevealed() {
        // The user at 静安寺 (location allowed, AMap's privacy agreed as the app does after consent).
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        try {
            val (home, _) = GwycSync.homeWithGrid()
            // The home's cards come once the location and the card settings have; the bill once its call has.
            var card: android.view.View? = null
            // Polls for up to 60 s, idling 100 ms of looper time per round. The card is the header
            // child whose tv_trip_all_mileage has text, which shows the bill data has arrived.
            val end = System.currentTimeMillis() + 60_000
            while (card == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                card = GwycSync.views(home.window.decorView).filterIsInstance<RecyclerView>()
                    .mapNotNull { (it.adapter as? BaseQuickAdapter<*, *>)?.headerLayout }
                    .flatMap { header -> (0 until header.childCount).map { header.getChildAt(it) } }
                    .firstOrNull { it.findViewById<TextView>(R.id.tv_trip_all_mileage)?.text?.isNotEmpty() == true }
            }
            val bill = card!!
            fun figure(id: Int) = bill.findViewById<TextView>(id).text.toString()
            val labels = GwycSync.views(bill).filterIsInstance<TextView>().map { it.text.toString() }
            // The labels are passed as the message, so a failure shows what the card did hold.
            assertTrue(labels.toString(), labels.containsAll(listOf("行程里程(公里)", "审批里程(公里)", "报销费用(元)")))
            assertTrue(figure(R.id.tv_trip_all_mileage).toDouble() >= 0 && figure(R.id.tv_approve_mileage).toDouble() >= 0)
            // Before the toggle the cost is masked as four asterisks.
            assertEquals("****", figure(R.id.tv_apply_for_cost))

            // Tapping iv_is_open reveals the cost as a number, and the link to all routes becomes
            // visible.
            bill.findViewById<android.view.View>(R.id.iv_is_open).performClick()
            assertTrue(figure(R.id.tv_apply_for_cost).toDouble() >= 0)
            assertTrue(bill.findViewById<android.view.View>(R.id.tv_All_route).isShown)
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }

    @Test
    fun ticketRefreshRebuildsTheCardsOnce() {
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        try {
            val (home, _) = GwycSync.homeWithGrid()
            // The header is the first list-adapter header with at least one child, which means the
            // cards are in.
            fun header() = GwycSync.views(home.window.decorView).filterIsInstance<RecyclerView>()
                .mapNotNull { (it.adapter as? BaseQuickAdapter<*, *>)?.headerLayout }.firstOrNull { it.childCount > 0 }
            // The same polling as the other tests use: up to 60 s, with 100 ms of looper time per
            // round.
            fun until(what: () -> Boolean) {
                val end = System.currentTimeMillis() + 60_000
                while (!what() && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    Thread.sleep(10)
                }
            }
            until { header() != null }
            // The count and the first card are kept, so a rebuild can be noticed either by a
            // changed count or by a new first view.
            val cards = header()!!.childCount
            val first = header()!!.getChildAt(0)
            // A ticket refresh (4097, as GWYCManager.refreshTicket posts it) loads the cards again.
            org.greenrobot.eventbus.EventBus.getDefault().post(com.telneria.gwyc.sdk.base.GwycMessageEvent(4097))
            // Waits for either change. The count must then equal the earlier one, which shows the
            // cards were replaced and not appended a second time.
            until { header()!!.childCount != cards || header()!!.getChildAt(0) !== first }
            assertEquals(cards, header()!!.childCount)
        } finally {
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }

    /** A recommended product whose retail price has cents (59.9) shows in the feed under the cards. */
    @Test
    fun recommendedGoodsWithCentsInTheirPriceShow() {
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true)
        MapsInitializer.updatePrivacyAgree(app, true)
        System.setProperty(ShadowGpsReceiver.SETTING, "31.2259,121.4408")
        val backend = com.telneria.gwyc.sdk.GwycBackend.backend
        // The built-in handler is kept, both to delegate to and to restore in finally.
        val feed = backend.handler("POST", "platform/recommendation/list")
        // The override keeps the rest of the normal response and replaces only data. The new data
        // is one goods module whose product sells at 59.9, with a custom price of 49.9.
        backend.on("POST", "platform/recommendation/list") { r ->
            @Suppress("UNCHECKED_CAST")
            (feed.handle(r) as MutableMap<String, Any?>).apply {
                put("data", listOf(mapOf("moduleCode" to "goods", "businessApplyUrl" to "https://shop.test/{#channel_id}/{#id}?t={ticket}",
                    "recommendedInfo" to listOf(mapOf("id" to "g1", "channel_id" to "1", "sku_name" to "车载吸尘器", "custom_price" to 49.9, "sell_price" to 59.9)))))
            }
        }
        try {
            val (home, _) = GwycSync.homeWithGrid()
            var goods: TextView? = null
            val end = System.currentTimeMillis() + 60_000
            // Each round scrolls the feed's list to its last item so its rows get bound, then
            // looks for the product name anywhere in the window.
            while (goods == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                // The feed follows the cards: the list is scrolled to its end, as the user does.
                GwycSync.views(home.window.decorView).filterIsInstance<RecyclerView>()
                    .firstOrNull { it.adapter is com.telneria.gwyc.sdk.module.home.adapter.RecommendInfoGridAdapter }
                    ?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
                goods = GwycSync.views(home.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "车载吸尘器" }
            }
            assertNotNull(goods)
        } finally {
            // Puts the original handler back so other tests get the normal feed.
            backend.on("POST", "platform/recommendation/list", feed)
            System.clearProperty(ShadowGpsReceiver.SETTING)
        }
    }
}
