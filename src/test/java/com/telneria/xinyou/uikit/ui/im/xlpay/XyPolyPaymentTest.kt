/*
 * Starts XyPolyPayment with an order intent and checks the cashier request it launches. It then
 * feeds cashier answers back as intents carrying pay_code, pay_state and pay_message. Every answer
 * ends in the static XyPaymentHelper.callBack, which pay() replaces for each screen so that all
 * results collect in one list.
 */
package com.telneria.xinyou.uikit.ui.im.xlpay

import android.app.Activity
import android.content.Intent
import com.drasafen.android.PayApi
import com.drasafen.android.beans.Charge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Chat job "red packet / transfer": the chat's payment screen hands the order to the cashier and
 * reports the cashier's answer (paid, cancelled, an unknown code, the pay state first).
 */
@RunWith(RobolectricTestRunner::class)
class XyPolyPaymentTest {

    /**
     * Collects the callback's code and message pairs across all screens of a test, in call order.
     */
    private val results = mutableListOf<Pair<Int, String?>>()

    private fun pay(): Activity {
        XyPaymentHelper.callBack = XyPaymentHelper.PayCallBack { code, message -> results.add(code to message) }
        // combinePayEnabled is passed as the string "TRUE" and shows up as a true flag on the
        // Charge.
        val order = Intent().putExtra("amount", "8.88").putExtra("outTradeNo", "T100").putExtra("merchantId", "m1")
            .putExtra("combinePayEnabled", "TRUE")
        return Robolectric.buildActivity(XyPolyPayment::class.java, order).setup().get()
    }

    private fun answer(screen: Activity, vararg extras: Pair<String, String>) {
        val data = Intent()
        extras.forEach { data.putExtra(it.first, it.second) }
        val cashier = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(cashier.intent, Activity.RESULT_OK, data)
    }

    @Test
    fun theOrderGoesToTheCashierAndItsAnswerComesBack() {
        val screen = pay()
        // Peeking leaves the request in place so answer() can take it next.
        val cashier = shadowOf(screen).peekNextStartedActivityForResult()
        assertEquals("com.drasafen.android.PaymentActivity", cashier.intent.component!!.className)
        assertEquals(PayApi.REQUEST_CODE_PAYMENT, cashier.requestCode)
        val charge = cashier.intent.getParcelableExtra<Charge>("charge")!!
        assertEquals("8.88", charge.amount)
        assertTrue(charge.isCombinePayEnabled)

        answer(screen, "pay_code" to "0", "pay_message" to "支付成功")
        assertEquals(listOf(0 to "支付成功"), results)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPayStateWinsAndAnUnknownCodeIsAnOtherError() {
        var screen = pay()
        // pay_state 2 wins over pay_code 0, and the callback reports 2 with the message.
        answer(screen, "pay_code" to "0", "pay_state" to "2", "pay_message" to "取消")
        screen = pay()
        // Code 9 is not recognised and is reported as -1 with the generic error message.
        answer(screen, "pay_code" to "9")
        screen = pay()
        // A cancelled result with no data also gives -1, and this screen stays open.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(2 to "取消", -1 to "其他错误", -1 to "其他错误"), results)
        assertFalse(screen.isFinishing)
    }
}
