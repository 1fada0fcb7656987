package com.drasafen.android

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import backend.Store
import com.drasafen.android.beans.Charge
import com.drasafen.android.qrcode.PayCodeActivity
import com.drasafen.android.util.SignUtil
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.TreeMap

/**
 * Pay code job: the payer opens the pay code (PayApi.createQRPay), the credit lines and wallet
 * accounts load and the code of the company credit line shows; a merchant's till scans it, the
 * page's poll finds the order, pays it from the credit line and opens the result page.
 */
@RunWith(RobolectricTestRunner::class)
class PayCodeActivityTest : PayHost() {

    /** Runs the pay server's calls the page has made to their end, and the answers they post to the main thread. */
    private fun settle() {
        val calls = DataModel.CLIENT.dispatcher()
        val end = System.currentTimeMillis() + 10_000
        do {
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(2)
            shadowOf(Looper.getMainLooper()).idle()
        } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end)
    }

    /** The merchant's till scanning the code for an order of 12.50. */
    private fun scan(code: String): String {
        val params = TreeMap(mapOf("merchantId" to "M001", "payCode" to code, "amount" to "1250", "outTradeNo" to "POS-1"))
        params["sign"] = SignUtil.signature(params, "mer-sign-key-001")
        val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        return DataModel.CLIENT.newCall(Request.Builder().url(backend.url() + "pay/code/scan").post(form).build())
            .execute().use { it.body()!!.string() }
    }

    @Test
    fun payCodeScannedByAMerchantPaysFromTheCreditLine() {
        backend.pay.payPasswords["u-zhang"] = Store.hash("135790")
        val charge = Charge.Builder().agentNo("AG001").agentSignKey("ag-sign-key-001").merchantId("M001")
            .merSignKey("mer-sign-key-001").companyOpenId("c1").userOpenId("u-zhang").baseUrl(backend.url()).build()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayApi.createQRPay(host, charge)
        val opened = shadowOf(host).nextStartedActivityForResult
        assertEquals(PayCodeActivity::class.java.name, opened.intent.component!!.className)

        val page = Robolectric.buildActivity(PayCodeActivity::class.java, opened.intent).setup().get()
        settle()
        assertEquals("企业白条(可用额度¥500.00)", page.findViewById<TextView>(R.id.pay_wallet_name).text.toString())
        assertTrue(page.findViewById<ImageView>(R.id.pay_qr_code_image).drawable is BitmapDrawable)
        val code = backend.pay.payCodes.single { it.userOpenId == "u-zhang" }
        assertEquals("IOU-1001", code.iousCode)

        assertTrue(scan(code.code).contains("\"payState\":\"0\""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()

        val result = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        assertEquals("1", result.getStringExtra("payState"))
        assertEquals("12.50", result.getStringExtra("amount"))
        assertEquals(50000L - 1250L, backend.pay.credits[0].availableCents)
        assertEquals("1", backend.pay.trades[result.getStringExtra("tradeNo")]!!.payState)
    }
}
