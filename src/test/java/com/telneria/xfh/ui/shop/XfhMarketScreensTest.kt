/*
 * Drives the hatch channel's screens end to end under Robolectric against the shared test server.
 * Most tests open the main fragment in a bare FragmentActivity, tap one of its entries and build
 * the next activity from the Intent its shadow recorded. Server answers arrive on OkHttp threads,
 * so waitFor idles the main looper and sleeps until a condition holds. tap idles the looper for a
 * second before each click so the screens' double-tap check lets it through. The purchase test
 * also reads back the order the cart produced and its related order.
 */
package com.telneria.xfh.ui.shop

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx2.camera.view2.CameraView2
import com.telneria.common.serveice.ServiceCenter
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.applist.HomeUtils
import com.telneria.xfh.ui.h5.FileInvoiceActivity
import com.telneria.xfh.ui.h5.FileScanResultActivity
import com.telneria.xfh.ui.h5.ScanProveFileActivity
import com.telneria.xfh.ui.mine.MineContactActivity
import com.telneria.xfh.ui.mine.XfhMainFragment
import com.telneria.xfh.ui.shop.data.ShopCarItem
import com.telneria.xfh.ui.shop.data.ShopCarRequest
import com.telneria.xfh.utils.NoDoubleClickUtils
import com.telneria.xfh.utils.UserUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Incubation jobs on the hatch channel's page, by its buttons: the service market's filter drawer,
 * a service's detail put in the cart and bought from it (then among the orders, with its related
 * order), the contracts' filter drawer and the file scan's camera page.
 */
@RunWith(RobolectricTestRunner::class)
class XfhMarketScreensTest {

    /**
     * The same backend for every test; its store supplies the users and their tickets.
     */
    private val backend = XfhTestServer.backend

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        // The app's start readies its service centre, which the cart asks for the selected company.
        ServiceCenter.instance().init(true)
        // Reflection resets the private last field of the NoDoubleClickUtils singleton to 0, so
        // the first tap of a test is not measured against the last tap of an earlier test.
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0)
    }

    /** Runs the main looper until done() holds; the module's calls answer from OkHttp's threads. */
    private fun waitFor(done: () -> Boolean) {
        // A ten second ceiling; if done() never holds, the loop just ends and the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Idling runs the main-looper tasks that the background callbacks posted; the real
            // sleep gives the OkHttp threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A tap a second after the last (the screens drop double taps). */
    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    /** Zhang's hatch page, opened with the host's ticket. */
    private fun channelPage(): Pair<FragmentActivity, View> {
        // A user taken from the store by key; the ticket for that user with 1 is what the fragment
        // signs in with.
        val zhang = backend.store.users.getValue("13800000001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The !! fails at once if getInstance returns null for the ticket.
        val fragment = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        // commitNow attaches the fragment before returning, so requireView has a view to give.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment.requireView()
    }

    private fun row(list: RecyclerView, position: Int): View {
        // Measuring with 0, 0 (unspecified specs) and laying out at 1080 by 1920 makes the
        // RecyclerView bind its rows; without a layout findViewHolderForAdapterPosition finds no
        // holder and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun market(): ProdListActivity {
        val (activity, page) = channelPage()
        tap(page.findViewById(R.id.tv_yw))
        // Robolectric does not start activities itself, so the market is built from the Intent the
        // channel page's tap recorded.
        val market = Robolectric.buildActivity(ProdListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = market.findViewById<RecyclerView>(R.id.recycler_view)
        // The unfiltered market lists two products; the tests below rely on positions 0 and 1.
        waitFor { list.adapter!!.itemCount == 2 }
        return market
    }

    @Test
    fun theFilterDrawerNarrowsTheMarketToTheChosenSoftwareType() {
        val market = market()
        val list = market.findViewById<RecyclerView>(R.id.recycler_view)
        tap(market.findViewById(R.id.tv_select))
        val government = market.findViewById<TextView>(R.id.tv_4)
        // The label is checked first so the tap below is known to choose the wanted type.
        assertEquals("政府服务", government.text.toString())
        tap(government)
        tap(market.findViewById(R.id.tv_confirm))
        // After confirming, the list shrinks from two products to one.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals("营业执照代办", row(list, 0).findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun aServiceAddedFromItsDetailIsBoughtFromTheCartAndListedAmongTheOrders() {
        val market = market()
        val list = market.findViewById<RecyclerView>(R.id.recycler_view)
        // Row 1 is the second product, the one whose detail is checked next.
        tap(row(list, 1))
        val detail = Robolectric.buildActivity(ProdDetailActivity::class.java, shadowOf(market).nextStartedActivity).setup().get()
        // The detail loads asynchronously; its name stays empty until the answer arrives.
        waitFor { detail.findViewById<TextView>(R.id.tv_soft_name).text.isNotEmpty() }
        assertEquals("记账报税服务", detail.findViewById<TextView>(R.id.tv_soft_name).text.toString())
        assertEquals("软件类别：办公", detail.findViewById<TextView>(R.id.tv_type).text.toString())

        tap(detail.findViewById(R.id.tv_buy))
        waitFor { ShadowToast.getTextOfLatestToast() == "添加成功" }
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        val exText = detail.findViewById<TextView>(R.id.tv_ex)
        // After the add, tv_ex shows the cart label, and tapping it opens the cart.
        assertEquals("购物车", exText.text.toString())
        tap(exText)
        val cart = Robolectric.buildActivity(ShopCarActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val lines = cart.findViewById<RecyclerView>(R.id.recycler_view)
        // The cart can first show a row that is not TYPE_NORMAL, so the wait requires a normal row
        // at position 0.
        waitFor { lines.adapter!!.itemCount > 0 && lines.adapter!!.getItemViewType(0) == ShopCarListAdapter.TYPE_NORMAL }
        val line = row(lines, 0)
        assertEquals("记账报税服务", line.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("1", line.findViewById<TextView>(R.id.tv_count).text.toString())
        tap(line.findViewById(R.id.tv_select))
        // One line of quantity 1 is selected, so the total equals that line's price, 200.0.
        assertEquals("200.0", cart.findViewById<TextView>(R.id.tv_amount).text.toString())
        tap(cart.findViewById(R.id.tv_buy))
        // Depth-first search of the dialog's view tree for the first TextView whose text is the
        // confirm label; null if none matches.
        fun find(v: View): View? = if (v is TextView && v.text == "确定") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Clicking the found view confirms the purchase; the !! fails if the dialog holds no such
        // view.
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下单成功!" }
        assertEquals("下单成功!", ShadowToast.getTextOfLatestToast())

        // A fresh channel page is opened to reach the orders entry, since the earlier one is
        // covered by the pushed screens.
        val (activity, page) = channelPage()
        tap(page.findViewById(R.id.tv_dd))
        val orders = Robolectric.buildActivity(OrderActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = orders.findViewById<RecyclerView>(R.id.recycler_view)
        // The same wait as the cart: the list must show a normal row, not a placeholder.
        waitFor { rows.adapter!!.itemCount > 0 && rows.adapter!!.getItemViewType(0) == OrderListAdapter.TYPE_NORMAL }
        // The last row is the one checked for the new order.
        val order = row(rows, rows.adapter!!.itemCount - 1)
        assertTrue(order.findViewById<TextView>(R.id.tv_title).text.startsWith("订单号:SO"))
        assertEquals("服务供应商:Harbor Services", order.findViewById<TextView>(R.id.tv_supply).text.toString())

        // The order's row opens its related order: the services bought and the total.
        tap(order)
        // The related order activity is built from the Intent the order row's tap recorded.
        val related = Robolectric.buildActivity(RelationOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        val services = related.findViewById<ViewGroup>(R.id.ll_parent)
        // ll_parent receives one child view per service once the related order arrives.
        waitFor { services.childCount > 0 }
        assertEquals("记账报税服务", services.getChildAt(0).findViewById<TextView>(R.id.tv_sub_name).text.toString())
        // The total sits in tv_sub_amount inside ll_order and carries the currency sign.
        assertEquals("¥200.0", related.findViewById<View>(R.id.ll_order).findViewById<TextView>(R.id.tv_sub_amount).text.toString())
    }

    @Test
    fun aSecondDeleteFromTheCartRemovesTheNewSelection() {
        // The channel page signs the user in; the cart calls below need the registration id this
        // stores.
        val (activity, _) = channelPage()
        val app = RuntimeEnvironment.getApplication()
        val shop = ShopViewModel(app)
        // getRegistId stays null until the page's sign-in has finished.
        waitFor { UserUtils.getRegistId(app) != null }
        // Two products are put straight into the selected company's cart through the view model at
        // 100.00 each and quantity 1, bypassing the detail screen.
        for ((id, name) in listOf("p1" to "营业执照代办", "p2" to "记账报税服务")) {
            shop.addShopCarResponse.after { shop.addShopCar(ShopCarRequest(HomeUtils.getCompanyId(app), HomeUtils.getCompanyName(app),
                UserUtils.getRegistId(app), "张三", 1, "100.00", "service", "c1", "Northwind Trading", id, name, "")) }
        }
        // The cart is opened with an explicit Intent, not through the channel page.
        val cart = Robolectric.buildActivity(ShopCarActivity::class.java, Intent(activity, ShopCarActivity::class.java)).setup().get()
        val lines = cart.findViewById<RecyclerView>(R.id.recycler_view)
        // Selects row 0, taps tv_ex and confirms the AlertDialog's positive button to delete the
        // selection.
        fun deleteFirstLine() {
            tap(row(lines, 0).findViewById(R.id.tv_select))
            tap(cart.findViewById(R.id.tv_ex))
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { lines.adapter!!.itemCount == 2 }
        deleteFirstLine()
        // After the first delete one line is left, and the second delete has to remove that line,
        // now at row 0.
        waitFor { lines.adapter!!.itemCount == 1 }
        deleteFirstLine()
        // An empty cart shows a TYPE_NULL row instead of no rows; the server's list must then be
        // empty as well.
        waitFor { lines.adapter!!.getItemViewType(0) == ShopCarListAdapter.TYPE_NULL }
        assertEquals(0, shop.shopCarListResponse.after { shop.getShopCarList(HomeUtils.getCompanyId(app)) }.getDataList(ShopCarItem::class.java).size)
    }

    @Test
    fun theContractFilterDrawerNamesTheChosenStateAboveTheList() {
        val (activity, page) = channelPage()
        tap(page.findViewById(R.id.tv_ht))
        val contracts = Robolectric.buildActivity(MineContactActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tap(contracts.findViewById(R.id.tv_select))
        val running = contracts.findViewById<TextView>(R.id.tv_1)
        assertEquals("执行中", running.text.toString())
        tap(running)
        tap(contracts.findViewById(R.id.tv_confirm))
        // Once confirmed, the chosen state shows in tv_status above the list.
        assertEquals("执行中", contracts.findViewById<TextView>(R.id.tv_status).text.toString())
    }

    @Test
    fun theFileScanOpensTheCameraPageWithItsFrameAndShutter() {
        // The camera permission is granted before the scan flow is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (activity, page) = channelPage()
        // tv_scan becomes visible only after the page has loaded, so the tap waits for it.
        waitFor { page.findViewById<View>(R.id.tv_scan).visibility == View.VISIBLE }
        tap(page.findViewById(R.id.tv_scan))
        val entries = Robolectric.buildActivity(FileInvoiceActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        tap(entries.findViewById(R.id.ll_sw))
        val scan = Robolectric.buildActivity(ScanProveFileActivity::class.java, shadowOf(entries).nextStartedActivity).setup().get()
        // The scan page's camera_view must be a CameraView2.
        assertTrue(scan.findViewById<View>(R.id.camera_view) is CameraView2)
        assertEquals("将文件置于此区域内，进行拍照", scan.findViewById<TextView>(R.id.tv_top_tip).text.toString())
        assertEquals("拍照", scan.findViewById<TextView>(R.id.tv_take).text.toString())
    }

    @Test
    fun confirmingTheScanResultEarlyOpensTheNextScreenOnceAndClosesTheResult() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // start records an Intent on the host, and the result activity is built from that Intent
        // below.
        FileScanResultActivity.start(host, true, "姓名：张三")
        val result = Robolectric.buildActivity(FileScanResultActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The confirm button is clicked before any delayed step of the result screen has run.
        result.findViewById<View>(R.id.bottom).performClick()
        // The click alone starts FileInvoiceActivity.
        assertEquals(FileInvoiceActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // A real sleep plus twelve seconds of looper time let any delayed step of the result
        // screen run; after that no second activity may have been started and the result must be
        // finishing.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12))
        assertEquals(null, shadowOf(result).nextStartedActivity)
        assertTrue(result.isFinishing)
    }
}
