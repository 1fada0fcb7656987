/*
 * Runs the forgot-password flow against the backend that PayHost starts for each test. The first
 * screen sends an SMS code, and the test reads it from the backend's outbox. A wrong code is
 * rejected, and the right one opens SetNewPwdForgetActivity carrying the code. That screen stores
 * nothing until both password entries match. idleUntil lets each network answer land before the
 * asserts.
 */
package com.drasafen.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.drasafen.android.beans.Charge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Pay cashier job "forgot pay password": an SMS code sent to the mobile, checked, then a new pay
 * password set with it; requests signed with another key, a wrong code and a mistyped second
 * password go no further.
 */
@RunWith(RobolectricTestRunner::class)
class ForgetPayPwdActivityTest : PayHost() {

    private val mobile = "13800000001"

    /**
     * The default key is the one the backend accepts; any other makes it answer with a signature
     * error, as the second test shows.
     */
    private fun charge(key: String = "ag-sign-key-001") = Charge.Builder().agentNo("AG001").agentSignKey(key)
        .companyOpenId("c1").userOpenId("u-zhang").baseUrl(backend.url()).build()

    private fun forgetScreen(charge: Charge): ForgetPayPwdActivity {
        val intent = Intent().putExtra(PayApi.EXTRA_CHARGE, charge)
        return Robolectric.buildActivity(ForgetPayPwdActivity::class.java, intent).setup().get()
    }

    @Test
    fun smsCodeThenNewPasswordSetsThePayPassword() {
        val forget = forgetScreen(charge())
        forget.findViewById<EditText>(R.id.edt_phone_jh).setText(mobile)
        forget.findViewById<Button>(R.id.account_send_sms_jh).performClick()
        idleUntil { backend.store.smsOutbox[mobile] != null }
        val code = backend.store.smsOutbox[mobile]!!

        // Picks 000000 unless that is the real code, then 111111, so the entry always differs from
        // the sent code.
        forget.findViewById<EditText>(R.id.edt_msgcode_jh).setText("000000".takeIf { it != code } ?: "111111")
        forget.findViewById<Button>(R.id.btn_next_jh).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A rejected code starts no next screen.
        assertNull(shadowOf(forget).nextStartedActivity)

        forget.findViewById<EditText>(R.id.edt_msgcode_jh).setText(code)
        forget.findViewById<Button>(R.id.btn_next_jh).performClick()
        var next: Intent? = null
        idleUntil { shadowOf(forget).nextStartedActivity?.also { next = it } != null }
        assertEquals(SetNewPwdForgetActivity::class.java.name, next!!.component!!.className)
        assertEquals(code, next!!.getStringExtra("code"))

        // The next screen is built from the captured intent, so it receives the code the first
        // screen checked.
        val set = Robolectric.buildActivity(SetNewPwdForgetActivity::class.java, next).setup().get()
        set.findViewById<EditText>(R.id.edt_new_pwd_jh).setText("246810")
        set.findViewById<EditText>(R.id.edt_new_pwd_again_jh).setText("246811")
        set.findViewById<Button>(R.id.btn_confirm_jh).performClick()
        // Mismatched entries stop on the device, so one idle is enough and no password reaches the
        // backend.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(backend.pay.payPasswords.isEmpty())

        set.findViewById<EditText>(R.id.edt_new_pwd_again_jh).setText("246810")
        set.findViewById<Button>(R.id.btn_confirm_jh).performClick()
        idleUntil { set.isFinishing }
        // The password is stored under the charge's userOpenId, and the screen closes with
        // RESULT_OK.
        assertNotNull(backend.pay.payPasswords["u-zhang"])
        assertEquals(Activity.RESULT_OK, shadowOf(set).resultCode)
    }

    @Test
    fun aRequestSignedWithAnotherKeySendsNoCode() {
        val forget = forgetScreen(charge("not-the-agents-key"))
        forget.findViewById<EditText>(R.id.edt_phone_jh).setText(mobile)
        forget.findViewById<Button>(R.id.account_send_sms_jh).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "签名错误" }
        assertEquals("签名错误", ShadowToast.getTextOfLatestToast())
        assertNull(backend.store.smsOutbox[mobile])
        // After the refusal the send button is still enabled, so the payer can ask for a code
        // again.
        assertTrue(forget.findViewById<Button>(R.id.account_send_sms_jh).isEnabled)
    }
}
