/*
 * Checks that the complaint screen handles a lost login. The rule signs in as 13800000002, and the
 * test then clears the token before opening the screen through ActivityLauncher. Once the load has
 * run, the loading dialog must be gone and the login-expired toast shown.
 */
package com.telneria.gwyc.sdk.ui.activity.rescue

import android.app.Activity
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.ui.ActivityLauncher
import com.telneria.gwyc.sdk.ui.user.AccessTokenSP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The complaint of a rescue order, as the order's 投诉详情 opens it. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkComplaintResultActivityTest {

    /**
     * Signs in 13800000002 around each test; the test below clears that login itself.
     */
    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    @Test
    fun signedOutEndsItsLoadingWithTheLoginMessage() {
        // The token is cleared before the screen is built, so the screen's first request already
        // goes out signed out.
        AccessTokenSP.getInstance().logout2Clean()
        val order = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityLauncher.viewComplaintResultActivity(order, "R1")
        Robolectric.buildActivity(GwycSdkComplaintResultActivity::class.java, shadowOf(order).nextStartedActivity).setup()
        GwycSync.idle()
        // The latest dialog is the screen's loading dialog, which must be dismissed rather than
        // left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // The toast uses a custom view, so its text is read from tv_content instead of through
        // ShadowToast's text helper.
        assertEquals("登录失效，请重新登录", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_content).text.toString())
    }
}
