/*
 * Checks that 重新支付 handles a lost login. The screen is built directly from an intent carrying the
 * order number and amount. The login is cleared only after setup, so the screen opens signed in
 * and only the pay-again request sees the signed-out state.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The result page of a rescue order's payment that did not go through, with its 重新支付. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkRescuePayStateActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    @Test
    fun payingAgainSignedOutEndsItsLoadingWithTheLoginMessage() {
        // ORDER_FORM_NUM and PAY_MONEY are the two extras this screen is given; "R1" and "120.0"
        // are plain test values.
        val intent = Intent(RuntimeEnvironment.getApplication(), GwycSdkRescuePayStateActivity::class.java)
            .putExtra(GwycSdkRescuePayStateActivity.ORDER_FORM_NUM, "R1").putExtra(GwycSdkRescuePayStateActivity.PAY_MONEY, "120.0")
        val screen = Robolectric.buildActivity(GwycSdkRescuePayStateActivity::class.java, intent).setup().get()
        // Clearing after setup() means anything the screen loads while opening still goes out
        // signed in.
        AccessTokenSP.getInstance().logout2Clean()
        screen.findViewById<View>(R.id.bt_again_pay).performClick()
        GwycSync.idle()
        // The loading dialog started by the pay-again request must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The toast's text sits in its custom view's tv_content.
        assertEquals("登录失效，请重新登录", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
