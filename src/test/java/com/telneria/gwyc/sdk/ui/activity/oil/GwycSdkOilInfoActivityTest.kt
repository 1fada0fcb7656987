package com.telneria.gwyc.sdk.ui.activity.oil

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.GwycSdkOilInfoActivity
import com.telneria.gwyc.sdk.ui.activity.oil.brightoil.GwycSdkOilingAndPayActivity
import com.telneria.gwyc.sdk.ui.activity.oil.order.GwycSdkOilPaySuccActivity
import com.telneria.gwyc.sdk.ui.activity.oil.order.info.GwycSdkOilOrderInfoActivity
import com.telneria.gwyc.sdk.ui.map.model.LatLng
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Refuelling at a station paid from the staff member's fuel account, on the station screen the
 * station list opens: a pump and an amount are chosen, the balance pays, and the order's detail
 * shows it completed; the account's balance is down by the amount, and the order carries the plate
 * of the driver's car picked under 车牌号.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkOilInfoActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    private fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = waitFor { shadowOf(from).nextStartedActivity }!!
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The fuel account's balance the station screen shows, once it is read. */
    private fun balance(station: Activity): Double? =
        Regex("剩余¥([0-9.]+)").find(station.findViewById<android.widget.TextView>(R.id.tv_remaining_amount).text)?.groupValues?.get(1)?.toDouble()

    /** The stand-in's answer for the order of this number, as the order's detail asks for it. */
    private fun placed(orderNo: String): String {
        val c = java.net.URL(GwycBackend.backend.url() + "oil/oilorder/getOrderInfoByNo").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", AccessTokenSP.getInstance().accessToken)
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("orderNo=$orderNo".toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    private fun click(view: View?) {
        view!!.performClick()
        GwycSync.idle()
    }

    @Test
    fun pumpAndAmountPaidFromTheBalanceMakeACompletedOrder() {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewOilInfoActivity(list, "st1", LatLng(31.2304, 121.4737), "st1", "CZB", "CZB")
        val station = open(list, GwycSdkOilInfoActivity::class.java)
        val balance = waitFor { balance(station) }!!
        // The driver's cars come with the station, the first (his company's first) preselected.
        assertEquals("沪A10001", waitFor { station.findViewById<android.widget.TextView>(R.id.tv_plate_no).text.toString().takeIf { it.isNotEmpty() } })

        click(station.findViewById(R.id.v_oiling_oil_info_form_background))
        click(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok) })
        assertEquals("92#", station.findViewById<android.widget.TextView>(R.id.tv_oil_quality2).text.toString())
        station.findViewById<EditText>(R.id.et_oil_amount).setText("200")
        click(station.findViewById(R.id.cl_remaining_pay_type_container))
        click(station.findViewById(R.id.tv_pay))
        click(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_positive) })

        val paid = open(station, GwycSdkOilPaySuccActivity::class.java)
        assertTrue(placed(paid.intent.getStringExtra("orderNumber")!!).contains("\"licensePlate\":\"沪A10001\""))
        click(paid.findViewById(R.id.pay_succ_go_order))
        val order = open(paid, GwycSdkOilOrderInfoActivity::class.java)
        val detail = order.window.decorView
        assertNotNull(GwycSync.shownText(detail, "已完成"))
        assertNotNull(GwycSync.shownText(detail, "人民广场加油站"))
        assertNotNull(GwycSync.shownText(detail, "200.00"))

        val again = Robolectric.buildActivity(GwycSdkOilInfoActivity::class.java, station.intent).setup().get()
        assertEquals(balance - 200, waitFor { balance(again)?.takeIf { it != balance } }!!, 0.001)
    }

    /**
     * 车牌号 opens the plate wheel in its bottom panel: a finger's tap below the wheel's middle row
     * moves it to the driver's second car, 确定 takes it, and the paid order carries that plate.
     */
    @Test
    fun aSecondPlateTakenOnTheWheelIsTheOrdersPlate() {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewOilInfoActivity(list, "st1", LatLng(31.2304, 121.4737), "st1", "CZB", "CZB")
        val station = open(list, GwycSdkOilInfoActivity::class.java)
        waitFor { balance(station) }
        click(station.findViewById(R.id.tv_plate_no))
        val panel = waitFor { ShadowDialog.getLatestDialog() }!!.window!!.decorView
        val wheel = GwycSync.views(panel).first { it is android.widget.NumberPicker }
        val at = IntArray(2).also { wheel.getLocationInWindow(it) }
        val x = at[0] + wheel.width / 2f
        val y = at[1] + wheel.height * 5 / 6f
        val t = android.os.SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        panel.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(panel.width, panel.height, android.graphics.Bitmap.Config.ARGB_8888)))
        click(panel.findViewById(R.id.tv_ok))
        assertEquals("沪A10002", station.findViewById<android.widget.TextView>(R.id.tv_plate_no).text.toString())

        click(station.findViewById(R.id.v_oiling_oil_info_form_background))
        click(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok) })
        station.findViewById<EditText>(R.id.et_oil_amount).setText("50")
        click(station.findViewById(R.id.cl_remaining_pay_type_container))
        click(station.findViewById(R.id.tv_pay))
        click(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_dialog_positive) })
        val paid = open(station, GwycSdkOilPaySuccActivity::class.java)
        assertTrue(placed(paid.intent.getStringExtra("orderNumber")!!).contains("\"licensePlate\":\"沪A10002\""))
    }

    /**
     * The fuel partner's pay screen: 张三's card is activated with Alipay bound; 绑定 on the WeChat
     * row copies the card, 去绑定 opens WeChat, and on his return 我已绑定 marks it bound, so the row
     * lists WeChat as bound; 前往支付 is an entry a finger can reach.
     */
    @Test
    fun cardBoundInWechatOnThePayScreenIsListedAsBound() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewOilingAndPayActivity(list, "121.440800,31.225900", "st2", "GH", "GH")
        val screen = Robolectric.buildActivity(GwycSdkOilingAndPayActivity::class.java, waitFor { shadowOf(list).nextStartedActivity }).setup()
        val pay = screen.get()
        val button = GwycSync.shownText(pay.window.decorView, "前往支付")!!
        val bind = GwycSync.shownText(pay.window.decorView, "绑定")!!
        assertTrue(button.width > 0 && button.height > 0 && bind.width > 0 && bind.height > 0)

        click(bind)
        click(GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "去绑定"))
        screen.pause().resume()
        click(GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "我已绑定"))
        val wechat = pay.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_pay_select).getChildAt(1)
        assertNotNull(waitFor { GwycSync.idle(); GwycSync.shownText(wechat, "出示付款码，选择尾号5678储蓄卡支付") })
    }

    /**
     * 李四 has no member card: 立即开通 opens one and the card's purchase (购卡充值) lists its amounts, the
     * first chosen; he chooses ￥1000 and 支付 opens the cashier with an order of ¥1000.
     */
    @Test
    fun openingACardOffersItsAmountsAndPaysTheChosenOne() {
        GwycSync.login("13800000002")
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewOilingAndPayActivity(list, "121.440800,31.225900", "st2", "GH", "GH")
        val pay = open(list, GwycSdkOilingAndPayActivity::class.java)
        click(GwycSync.shownText(pay.window.decorView, "立即开通"))
        val buy = open(pay, com.telneria.gwyc.sdk.ui.activity.oil.brightoil.BuyRechargeCardActivity::class.java)
        assertNotNull(GwycSync.shownText(buy.window.decorView, "立返10元"))
        assertEquals("500", buy.findViewById<android.widget.TextView>(R.id.tv_pay_amount).text.toString())

        click(buy.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_recharge_amount_list).getChildAt(1))
        assertEquals("1000", buy.findViewById<android.widget.TextView>(R.id.tv_pay_amount).text.toString())
        click(buy.findViewById(R.id.tv_pay))
        val cashier = waitFor { shadowOf(buy).nextStartedActivity }!!
        assertEquals("com.drasafen.android.PaymentActivity", cashier.component!!.className)
        assertEquals("1000.00", cashier.getParcelableExtra<com.drasafen.android.beans.Charge>("charge")!!.amount)
    }

    /** An amount typed and then cleared is no amount: 支付 offers no payment of the earlier one. */
    @Test
    fun aClearedAmountIsNotPaid() {
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewOilInfoActivity(list, "st1", LatLng(31.2304, 121.4737), "st1", "CZB", "CZB")
        val station = open(list, GwycSdkOilInfoActivity::class.java)
        waitFor { balance(station) }
        click(station.findViewById(R.id.v_oiling_oil_info_form_background))
        click(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_ok) })
        val amount = station.findViewById<EditText>(R.id.et_oil_amount)
        amount.setText("200")
        amount.setText("")
        click(station.findViewById(R.id.cl_remaining_pay_type_container))
        val before = ShadowDialog.getLatestDialog()
        click(station.findViewById(R.id.tv_pay))
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    /**
     * 张三's 银联 payment code: the first status polls find it unpaid, and once the station has taken
     * the payment the result screen opens.
     */
    @Test
    fun paymentCodeKeepsAskingUntilItIsPaid() {
        fun reply(data: Any) = mapOf("code" to 200, "succ" to true, "message" to "success", "data" to data)
        var polls = 0
        GwycBackend.backend.on("GET", "oil/oilorder/getPayQrcode") { reply(mapOf("qrcode" to "6212340000001001")) }
        GwycBackend.backend.on("GET", "oil/oilorder/getPayQrcodeStatus") { polls++; reply(mapOf("onNext" to (polls >= 3), "realAmount" to "200.00")) }
        val pay = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewPayQrCodeActivity(pay, "M1001")
        val code = open(pay, com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkPayQrCodeActivity::class.java)
        val result = waitFor { GwycSync.idle(); shadowOf(code).nextStartedActivity }
        assertEquals(com.telneria.gwyc.sdk.module.mvp.ui.activity.GwycSdkPayResultActivity::class.java.name, result?.component?.className)
        assertEquals(3, polls)
    }
}
