package com.telneria.xshop.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obrenex.slui.view.banner.BNDBanner
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import com.telneria.xshop.R
import com.telneria.xshop.helper.GoodsDetailsHelper
import com.telneria.xshop.view.FlowLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Shop job "shop goods": a mall goods' details screen (XShopGoodsDetailsActivity), signed in on the
 * shop line, loads the goods from the backend stand-in (shelf check, pictures, details with its
 * specification groups, prices, activity, receiving address and stock), and buys or adds to the cart
 * through the specification dialog; then the rules it rests on: a change of specification, stock,
 * the buy limit, the shelf, and sharing.
 */
@RunWith(RobolectricTestRunner::class)
class XShopGoodsDetailsActivityTest {

    @Before
    fun signIn() {
        H5LinesTestLogin.loginInApp()
    }

    @After
    fun signOut() {
        H5RegisterHelper.getInstance().setRegisterCallback(null)
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    /** The goods screen as the mall's goods helper opens it. */
    private fun open(sku: String): XShopGoodsDetailsActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        GoodsDetailsHelper.getInstance().jumpToGoodsDetails(host, sku, "11", "2")
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(XShopGoodsDetailsActivity::class.java, intent).setup().get()
        H5LinesTestLogin.idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun specDialog(): BottomSheetDialog = ShadowDialog.getLatestDialog() as BottomSheetDialog

    private fun rows(): RecyclerView = specDialog().findViewById(R.id.rv_item_list)!!

    /** The options of a specification group, by name, with whether each is chosen and can be chosen. */
    private fun options(group: Int): Map<String, Pair<Boolean, Boolean>> {
        val flow = rows().findViewHolderForAdapterPosition(group)!!.itemView.findViewById<FlowLayout>(R.id.fl_flow)
        return (0 until flow.childCount).associate { i ->
            val v = flow.getChildAt(i) as TextView
            v.text.toString() to (v.isSelected to (v.currentTextColor != android.graphics.Color.parseColor("#BBBBBB")))
        }
    }

    private fun tapOption(group: Int, name: String) {
        val flow = rows().findViewHolderForAdapterPosition(group)!!.itemView.findViewById<FlowLayout>(R.id.fl_flow)
        (0 until flow.childCount).map { flow.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        H5LinesTestLogin.idle()
    }

    @Test
    fun detailsAndSpecificationsLoad() {
        val screen = open("M201")

        val banner = screen.findViewById<BNDBanner>(R.id.banner)
        assertEquals(3, (banner.getChildAt(0) as ViewPager).adapter!!.count)
        screen.findViewById<View>(R.id.tv_detail_purchase).performClick()
        idle()
        assertTrue(specDialog().isShowing)
        assertEquals("¥ 299.00", specDialog().findViewById<TextView>(R.id.tv_price)!!.text.toString())
        assertEquals(3, rows().adapter!!.itemCount)
        assertEquals(mapOf("灰" to (true to true), "蓝" to (false to true)), options(0))
        assertEquals(mapOf("1.5m" to (true to true), "1.8m" to (false to true)), options(1))
    }

    @Test
    fun theBannerTakesItsHeightInTheScrollingPage() {
        val banner = open("M201").findViewById<BNDBanner>(R.id.banner)
        idle()
        // The banner is 300dp high and its first page fills it.
        assertEquals((300 * banner.resources.displayMetrics.density).toInt(), banner.height)
        assertEquals(banner.height, (banner.getChildAt(0) as ViewPager).getChildAt(0).height)
    }

    @Test
    fun aSpecificationChoiceSwitchesTheGoodsAndItsStock() {
        val screen = open("M201")
        screen.findViewById<View>(R.id.tv_detail_purchase).performClick()
        idle()

        tapOption(0, "蓝")
        // Blue comes in 1.5m only; the screen now shows that choice, which is out of stock.
        assertEquals(false to false, options(1)["1.8m"])
        assertTrue(specDialog().isShowing)
        specDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals("该商品库存不足，请重新选择", ShadowToast.getTextOfLatestToast())

        tapOption(0, "灰")
        tapOption(1, "1.8m")
        specDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        idle()
        // In stock: the order's goods are put together and the dialog closes.
        assertFalse(specDialog().isShowing)
    }

    @Test
    fun stockLimitAndShelfRules() {
        // Sold in an activity with nothing left to buy.
        open("M202").findViewById<View>(R.id.tv_detail_purchase).performClick()
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast())

        // No specifications to choose: out of stock stops the purchase at once.
        open("M102").findViewById<View>(R.id.tv_detail_purchase).performClick()
        assertEquals("该商品库存不足，请重新选择", ShadowToast.getTextOfLatestToast())

        // Two at most per user: a larger number falls back to the limit, and two go into the cart.
        val limited = open("M201")
        limited.findViewById<View>(R.id.tv_detail_add_in_cart).performClick()
        idle()
        val count = rows().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<EditText>(R.id.et_count)
        count.setText("5")
        H5LinesTestLogin.idle()
        assertEquals("2", count.text.toString())
        specDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        H5LinesTestLogin.idle()
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast())

        // Off the shelf: the screen only offers to leave.
        open("M203")
        val off = ShadowDialog.getLatestDialog()
        assertEquals("亲！此商品已下架。", off.findViewById<TextView>(R.id.tips_dialog_content).text.toString())
    }

    @Test
    fun startingAGroupBuyShowsTheGroupPrice() {
        // M201 has a group buy: its specification dialog for a group shows the group price.
        open("M201").findViewById<View>(R.id.ll_start_pintuan).performClick()
        idle()
        assertEquals("¥ 259.00", specDialog().findViewById<TextView>(R.id.tv_price)!!.text.toString())
    }

    @Test
    fun sharingWaitsForTheGoodsThenCopiesItsCode() {
        // Off the shelf, nothing more of the goods loads, so there is nothing to share.
        val off = open("M203")
        off.onClick(View(off).apply { id = R.id.tv_go_share })
        idle()
        assertEquals("数据未请求完毕！", ShadowToast.getTextOfLatestToast())

        val screen = open("M201")
        screen.onClick(View(screen).apply { id = R.id.tv_go_share })
        idle()
        val copied = (screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("\"skuId\":\"M201\"") && copied.contains("\"title\":\"四件套\""))
        // The link is the mall line's goods page.
        assertTrue(copied, copied.contains(H5LinesTestLogin.backend.url() + "xqcmall/#/scanCodeGoods?"))
    }
}
