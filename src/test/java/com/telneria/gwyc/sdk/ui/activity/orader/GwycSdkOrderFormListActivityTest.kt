/*
 * Places fuel orders through OilPayModel's wallet call, opens the order list the way SkipUtil does
 * from the services grid, and reads the list's 全部 tab, the pager's first child. placeFuelOrder and
 * openList are shared by all three tests. bothPagesOfAll adds paging: eleven orders, a first page
 * of ten, then onLoadMore called on the tab's fragment to fetch the rest. filterToRescue picks
 * 道路救援 in the title bar's popup and expects the tab to show 暂无数据 with no order rows. The tests
 * check one row's texts, that a filter applied after a second page shows an empty first page, and
 * that reloading after a cancel lists no order twice.
 */
package com.telneria.gwyc.sdk.ui.activity.orader

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.entity.CreateOrderByAcct
import com.telneria.gwyc.sdk.entity.DataCreateOrderByAcct
import com.telneria.gwyc.sdk.entity.bean.OrderFormDeleteBean
import com.telneria.gwyc.sdk.entity.notice.NoticeEvent
import com.telneria.gwyc.sdk.ui.activity.orader.adapter.OrderFormVarietyAdapter
import com.telneria.gwyc.sdk.ui.activity.oil.order.OilPayModel
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP
import com.telneria.gwyc.sdk.utils.SkipUtil
import com.telneria.gwyc.sdk.waitFor
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * Orders and payments on the order list the services grid opens: a fuel order placed at a station
 * is listed waiting to be paid; filtered to rescue orders the list has none.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkOrderFormListActivityTest {

    /**
     * Each test runs under this rule, built with the user's phone number.
     */
    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    /**
     * Builds a wallet order at station st1: 200.00 of 92# at 7.60, in the login company.
     */
    private fun placeFuelOrder(): DataCreateOrderByAcct.DataBean {
        val request = CreateOrderByAcct().apply {
            companyId = UserHelper.getInstance().loginComId
            oilStationId = "st1"
            oilStationName = "人民广场加油站"
            oilQuality = "92#"
            oilPrice = "7.60"
            oilTotalAmount = "200.00"
            oilActualAmount = "200.00"
        }
        // GwycSync.call hands the model a callback and returns what it received; .value!! fails
        // the test when the order was not created, and data carries the new order's number.
        return GwycSync.call<DataCreateOrderByAcct> { OilPayModel().createOrderByWallet(request, it) }.value!!.data
    }

    private fun openList(): GwycSdkOrderFormListActivity {
        val services = Robolectric.buildActivity(Activity::class.java).setup().get()
        // SkipUtil.skip gets the list's class name and an empty JSON object; the intent it starts
        // is then used to build the screen, so the screen gets the same extras.
        SkipUtil.skip(services, GwycSdkOrderFormListActivity::class.java.name, JSONObject())
        return Robolectric.buildActivity(GwycSdkOrderFormListActivity::class.java, shadowOf(services).nextStartedActivity).setup().get()
    }

    /** Over ten orders on the list's 全部 tab, the pager's first page, with its second page loaded as a pull-up does. */
    private fun bothPagesOfAll(): Pair<GwycSdkOrderFormListActivity, RecyclerView> {
        // Eleven is one more than the first page of ten awaited below, so a second page has at
        // least one row.
        repeat(11) { placeFuelOrder() }
        // No filter saved by a test before.
        AccessTokenSP.getInstance().saveOrderScreen("", "", "")
        val screen = openList()
        val all = screen.findViewById<ViewGroup>(R.id.order_viewpager).getChildAt(0)
        val list = all.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for the first page to hold exactly ten rows.
        waitFor { GwycSync.idle(); list.adapter!!.itemCount.takeIf { it == 10 } }
        // Finds the fragment whose view is the 全部 page and calls onLoadMore on it with that page's
        // refresh view, as a pull-up does.
        screen.supportFragmentManager.fragments.filterIsInstance<OrderFormFragment>().first { it.view === all }.onLoadMore(all.findViewById(R.id.xrefreshview))
        // More than ten rows means the second page was appended.
        assertNotNull(waitFor { GwycSync.idle(); list.adapter!!.itemCount.takeIf { it > 10 } })
        return screen to list
    }

    @Test
    fun fuelOrderIsListedUntilFilteredOut() {
        val order = placeFuelOrder()
        val screen = openList()
        val root = screen.window.decorView
        // Each row shows its number after 订单编号：; the !! fails if the new order is not listed.
        val number = GwycSync.shownText(root, "订单编号：" + order.orderNo)!!
        // Walks up from the number's text view to the first ancestor that holds tv_status, which
        // is the whole row.
        val row = generateSequence(number as View) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_status) != null }
        // A fresh wallet order reads 加油, 待付款 and ¥200.00.
        assertEquals(listOf("加油", "待付款", "¥200.00"), listOf(R.id.tv_title, R.id.tv_status, R.id.tv_money).map { row.findViewById<android.widget.TextView>(it).text.toString() })

        filterToRescue(screen)
    }

    private fun filterToRescue(screen: GwycSdkOrderFormListActivity) {
        // The right title bar text opens the filter, which shows as the application's latest popup
        // window.
        screen.findViewById<View>(R.id.titlebar_tv_right).performClick()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Lets the popup lay out its options before searching them by text.
        GwycSync.idle()
        (GwycSync.shownText(filter, "道路救援")!!.parent as View).performClick()
        // tv_affirm applies the chosen filter.
        filter.findViewById<View>(R.id.tv_affirm).performClick()
        // The filter applies to the tab shown, 全部, the pager's first page.
        val all = screen.findViewById<android.view.ViewGroup>(R.id.order_viewpager).getChildAt(0)
        // There are no rescue orders, so the tab must show 暂无数据 and no 订单编号 rows; after
        // bothPagesOfAll this also proves the second page's rows were dropped.
        assertNotNull(waitFor { GwycSync.texts(all).takeIf { texts -> "暂无数据" in texts && texts.none { it.startsWith("订单编号") } } })
    }

    @Test
    fun aFilterShowsItsFirstPageAfterASecondWasLoaded() {
        filterToRescue(bothPagesOfAll().first)
    }

    @Test
    fun anOrderCancelledOnItsDetailsIsListedOnce() {
        // rows.data is the adapter's list, read again after the reload below.
        val rows = bothPagesOfAll().second.adapter as OrderFormVarietyAdapter
        val first = rows.data[0].orderNo
        // Cancels the first listed order through the model directly, as the details screen's
        // cancel would.
        GwycSync.call<OrderFormDeleteBean> { OrderFormModel().getCancelOrderForm(first, UserHelper.getInstance().userInfo.id, it) }
        // What the order's details post once their cancel went through.
        EventBus.getDefault().post(NoticeEvent.OderFormUpdateList())
        // Lets the event's subscriber reload the list before the rows are read.
        GwycSync.idle()
        val numbers = rows.data.map { it.orderNo }
        // distinct() equals the list only when no order number appears twice.
        assertEquals(numbers.distinct(), numbers)
    }
}
