package com.telneria.xshop.activity

import android.view.View
import android.widget.TextView
import com.obrenex.slwebview.bridge.BridgeManager
import com.telneria.base.H5LinesTestLogin
import com.telneria.base.H5RegisterHelper
import com.telneria.xshop.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Shop job "Taobao items": the Taobao item screen that the mall's H5 pages open
 * (goNativeTaoBaoDetails with the item id) loads the user's promotion id, then the item with its
 * coupon and its shop from the shop line. Buying goes through Taobao's authorisation, which the
 * stand-in never has: the authorisation page opens. Sharing opens the share screen with the code.
 */
@RunWith(RobolectricTestRunner::class)
class TaoBaoGoodsDetailsActivityTest {

    @Before
    fun signIn() {
        H5LinesTestLogin.loginInApp()
    }

    @After
    fun signOut() {
        H5RegisterHelper.getInstance().setRegisterCallback(null)
    }

    /** The mall's H5 page asks the app for the Taobao item by its id. */
    private fun open(item: String): TaoBaoGoodsDetailsActivity {
        BridgeManager.getInstance().handlers.first { it.methodName == "goNativeTaoBaoDetails" }.onRequest("{\"tbSkuId\":\"$item\"}")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(TaoBaoGoodsDetailsActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(TaoBaoGoodsDetailsActivity::class.java, intent).setup().get()
        H5LinesTestLogin.idle()
        return screen
    }

    private fun text(screen: TaoBaoGoodsDetailsActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun itemAndShopLoadThenBuyingAsksForAuthorisation() {
        val screen = open("T1001")

        assertEquals(" 淘宝  纯棉T恤", text(screen, R.id.tv_title))
        assertEquals("¥ 49.9", text(screen, R.id.tv_sell_price))
        assertEquals("已售2.5万件", text(screen, R.id.tv_goods_sellnum))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.rl_coupon_info).visibility)
        assertEquals("棉品旗舰店", text(screen, R.id.tv_merchant_name))
        assertEquals("4.7", text(screen, R.id.tv_seller_services_score))

        screen.findViewById<View>(R.id.tv_coupon_buy).performClick()
        H5LinesTestLogin.idle()
        val auth = shadowOf(screen).nextStartedActivity
        assertEquals(TaoBaoAuthActivity::class.java.name, auth.component!!.className)
        assertEquals(H5LinesTestLogin.backend.url() + "pages/taobao/auth.html", auth.getStringExtra("url"))
    }

    @Test
    fun shareOpensTheShareScreenWithTheCode() {
        val screen = open("T1002")
        // Without a coupon the buttons simply buy.
        assertEquals("立即购买", text(screen, R.id.tv_coupon_buy))

        screen.findViewById<View>(R.id.tv_share).performClick()
        H5LinesTestLogin.idle()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(TaoBaoShareActivity::class.java.name, share.component!!.className)
        assertEquals("保温饭盒", share.getStringExtra("title"))
        assertEquals("39.0", share.getStringExtra("handPrice"))
        val code = share.getStringExtra("globalKouLing")
        val shareScreen = Robolectric.buildActivity(TaoBaoShareActivity::class.java, share).setup().get()
        assertEquals("复制这条信息${code}，打开手机淘宝即可查看", shareScreen.findViewById<TextView>(R.id.tv_copy_info).text.toString())
    }

    @Test
    fun aGoneItemShowsWhyAndCloses() {
        val screen = open("T9999")
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals("商品已失效", dialog.findViewById<TextView>(R.id.tips_dialog_content).text.toString())
        dialog.findViewById<View>(R.id.tips_dialog_btn_cancel).performClick()
        assertEquals(true, screen.isFinishing)
    }
}
