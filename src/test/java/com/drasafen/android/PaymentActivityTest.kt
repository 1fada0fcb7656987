/*
 * Drives PaymentActivity end to end against the backend PayHost starts. cashier() opens it the way
 * callers do, through PayApi.createPayment, and waits until both channel rows load, with the
 * credit line as row 1, or until it finishes. Tests pay with the credit line, follow the result
 * page back to the cashier's own result, and check what stops a pay: too small a line, no pay
 * password, no WeChat app, a bad signature and leaving. Amounts are checked in cents on the
 * backend, so 12.50 is 1250 and the line's 500.00 is 50000.
 */
package com.drasafen.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.Store
import com.drasafen.android.adapter.ChannelAdapter
import com.drasafen.android.beans.Charge
import com.drasafen.android.widget.FixedListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * Pay cashier job: a caller opens the cashier with a charge (PayApi.createPayment), the channels
 * and the payer's credit line load from the pay server, the credit line pays, the result page
 * reads the paid trade and the cashier hands it back; then the cashier's rules and error paths.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest : PayHost() {

    /**
     * The defaults give a 12.5 charge offering WeChat and the credit line, signed with the key the
     * backend accepts; amount, key and combined pay vary per test.
     */
    private fun charge(amount: String = "12.5", key: String = "ag-sign-key-001", combine: Boolean = false) = Charge.Builder()
        .agentNo("AG001").agentSignKey(key).merchantId("M001").merSignKey("mer-sign-key-001")
        .companyOpenId("c1").userOpenId("u-zhang").amount(amount).outTradeNo("O-1").body("O-1")
        .channelType("WECHATPAY,IOUSPAY").WXAPPID("wx-app").combinePayEnabled(combine).baseUrl(backend.url()).build()

    /** Opens the cashier the way callers do and waits for its channels and credit line. */
    private fun cashier(charge: Charge): PaymentActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PayApi.createPayment(host, charge)
        val opened = shadowOf(host).nextStartedActivityForResult
        // The cashier is started for a result with request code 1010.
        assertEquals(1010, opened.requestCode)
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, opened.intent).setup().get()
        // Stops early if the cashier finishes, as it does on a bad signature, so that test need
        // not wait out the timeout.
        idleUntil { payment.isFinishing || adapter(payment).let { it.count == 2 && it.getItem(1).iousList.isNotEmpty() } }
        return payment
    }

    private fun adapter(payment: PaymentActivity) =
        payment.findViewById<FixedListView>(R.id.lv_channel).adapter as ChannelAdapter

    private fun chooseIousAndPay(payment: PaymentActivity) {
        val list = payment.findViewById<FixedListView>(R.id.lv_channel)
        // Row 1 is the credit line, as the first test asserts.
        list.performItemClick(null, 1, 1)
        payment.findViewById<Button>(R.id.btn_pay_submit).performClick()
    }

    @Test
    fun creditLinePaysTheChargeAndTheCashierReturnsThePaidTrade() {
        // A stored password hash lets the pay go straight to an order, without the set-password
        // dialog.
        backend.pay.payPasswords["u-zhang"] = Store.hash("135790")
        val payment = cashier(charge())
        // The amount 12.5 is shown with two decimals.
        assertEquals("12.50", payment.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals("IOUSPAY", adapter(payment).getItem(1).channelType)

        chooseIousAndPay(payment)
        var resultPage: Intent? = null
        idleUntil { shadowOf(payment).nextStartedActivityForResult?.also { resultPage = it.intent } != null }
        assertEquals(PayResultActivity::class.java.name, resultPage!!.component!!.className)
        // The line drops from 50000 to 48750 cents.
        assertEquals(50000L - 1250L, backend.pay.credits[0].availableCents)

        val result = Robolectric.buildActivity(PayResultActivity::class.java, resultPage).setup().get()
        idleUntil { result.findViewById<TextView>(R.id.tv_pay_state).text.toString() == "支付成功" }
        assertEquals("支付成功", result.findViewById<TextView>(R.id.tv_pay_state).text.toString())
        result.findViewById<Button>(R.id.btn_pay_done).performClick()
        val back = shadowOf(result).resultIntent
        assertEquals("0", back.getStringExtra("pay_code"))

        // The result page's answer is fed back to the cashier, which then finishes with its own
        // result.
        shadowOf(payment).receiveResult(resultPage, Activity.RESULT_OK, back)
        assertTrue(payment.isFinishing)
        val answer = shadowOf(payment).resultIntent
        assertEquals("1", answer.getStringExtra("payState"))
        // The amount comes back as the caller sent it, not in the two-decimal form shown on
        // screen.
        assertEquals("12.5", answer.getStringExtra("amount"))
        assertEquals("O-1", answer.getBundleExtra("extras")!!.getString("outTradeNo"))
    }

    @Test
    fun creditLineRulesStopThePayBeforeAnOrder() {
        // an amount above the line's available amount is refused on the device
        val tooMuch = cashier(charge(amount = "600"))
        chooseIousAndPay(tooMuch)
        // Here 600 is set against 500.00 available, so the shortfall toast shows at once, with no
        // wait.
        assertEquals("白条额度不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast())
        // No trade exists, so the refusal comes before any order is placed.
        assertTrue(backend.pay.trades.isEmpty())

        // without a pay password the payer is asked to set one first
        val noPassword = cashier(charge())
        chooseIousAndPay(noPassword)
        // The password check waits on the backend, so the test waits for the dialog rather than
        // reading it at once.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == "请先设置支付密码" }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("请先设置支付密码", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val set = shadowOf(noPassword).nextStartedActivity
        assertEquals(SetNewPwdForgetActivity::class.java.name, set.component!!.className)
        assertTrue(backend.pay.trades.isEmpty())
        // The first password goes without an SMS code.
        val page = Robolectric.buildActivity(SetNewPwdForgetActivity::class.java, set).setup().get()
        page.findViewById<EditText>(R.id.edt_new_pwd_jh).setText("246810")
        page.findViewById<EditText>(R.id.edt_new_pwd_again_jh).setText("246810")
        page.findViewById<Button>(R.id.btn_confirm_jh).performClick()
        idleUntil { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The backend holds the hash of the new password under u-zhang.
        assertEquals(Store.hash("246810"), backend.pay.payPasswords["u-zhang"])

        // WeChat pay needs the WeChat app, which is not installed
        noPassword.findViewById<FixedListView>(R.id.lv_channel).performItemClick(null, 0, 0)
        noPassword.findViewById<Button>(R.id.btn_pay_submit).performClick()
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPasswordSetFromTheCashierGoesOnToPlaceTheOrder() {
        val payment = cashier(charge())
        chooseIousAndPay(payment)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() } == "请先设置支付密码" }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val set = shadowOf(payment).nextStartedActivityForResult
        // The password is put straight into the backend, so this test covers only how the cashier
        // handles RESULT_OK.
        backend.pay.payPasswords["u-zhang"] = Store.hash("246810")

        // RESULT_OK with no data is enough for the cashier to go on and place the 12.50 order.
        shadowOf(payment).receiveResult(set.intent, Activity.RESULT_OK, null)
        idleUntil { backend.pay.trades.isNotEmpty() }
        assertEquals(1250L, backend.pay.trades.values.single().amountCents)
    }

    @Test
    fun theCreditLineRowOpensTheLinesPage() {
        val payment = cashier(charge())
        val row = adapter(payment).getView(1, null, payment.findViewById(R.id.lv_channel))
        row.findViewById<TextView>(R.id.tv_channel_detail).performClick()
        val page = shadowOf(payment).nextStartedActivityForResult.intent
        assertEquals(H5RelateActivity::class.java.name, page.component!!.className)
        // The payer has a line open: its page is the amount page.
        assertEquals("1100", page.getStringExtra("type"))
        // Only checks that the page opens with this intent without throwing.
        Robolectric.buildActivity(H5RelateActivity::class.java, page).setup()
    }

    @Test
    fun combinedPayTakesTheCreditLineFirstThenLeavesTheRestToTheOtherChannel() {
        backend.pay.payPasswords["u-zhang"] = Store.hash("135790")
        // Here 600 is charged with combined pay, so the 500.00 line is used in full and 100.00 is
        // left.
        val payment = cashier(charge(amount = "600", combine = true))
        // WeChat is chosen first and the credit line joins it
        val list = payment.findViewById<FixedListView>(R.id.lv_channel)
        list.performItemClick(null, 1, 1)
        // Both channels are now selected.
        assertEquals(2, adapter(payment).payChannelInfos.size)

        payment.findViewById<Button>(R.id.btn_pay_submit).performClick()
        // The shown amount drops from 600.00 to 100.00 once the line's part is paid.
        idleUntil { payment.findViewById<TextView>(R.id.tv_amount).text.toString() == "100.00" }
        assertEquals("100.00", payment.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals(0L, backend.pay.credits[0].availableCents)
        // The line's own trade is 50000 cents.
        assertEquals(50000L, backend.pay.trades["T100001"]!!.amountCents)
        // the rest goes to WeChat, which needs its app
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast())
        // After the line's part is paid, only WeChat stays selected.
        assertEquals(listOf("WECHATPAY"), adapter(payment).payChannelInfos.map { it.channelType })
    }

    @Test
    fun wrongSignatureOrLeavingEndsTheCashierWithTheReason() {
        val badKey = cashier(charge(key = "not-the-key"))
        idleUntil { badKey.isFinishing }
        assertTrue(badKey.isFinishing)
        // A bad signature ends the cashier with pay_code 1 and payState 1503.
        assertEquals("1", shadowOf(badKey).resultIntent.getStringExtra("pay_code"))
        assertEquals("1503", shadowOf(badKey).resultIntent.getStringExtra("payState"))

        val payment = cashier(charge())
        // Back asks for confirmation first; the negative button is the one that leaves.
        payment.onBackPressed()
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(payment.isFinishing)
        assertEquals("2", shadowOf(payment).resultIntent.getStringExtra("pay_code"))
        // Leaving gives pay_code 2 and payState 10, still with the caller's outTradeNo, and places
        // no trade.
        assertEquals("10", shadowOf(payment).resultIntent.getStringExtra("payState"))
        assertEquals("O-1", shadowOf(payment).resultIntent.getBundleExtra("extras")!!.getString("outTradeNo"))
        assertTrue(backend.pay.trades.isEmpty())
    }
}
