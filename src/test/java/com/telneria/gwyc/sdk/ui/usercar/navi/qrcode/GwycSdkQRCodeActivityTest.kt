/*
 * Feeds approval-code JSON straight to the QR screen's capture fragment through its analyze
 * callback, with no camera involved. After a login, a code whose pageUrl starts with the
 * configured approval base URL starts a web activity whose h5_url has a ticket appended. A code on
 * any other host starts nothing.
 */
package com.telneria.gwyc.sdk.ui.usercar.navi.qrcode

import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.net.HttpConfig
import com.telneria.gwyc.sdk.waitFor
import com.telneria.gwyc.zxing.activity.CaptureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** 扫一扫: an approval code opens its page with the user's ticket when the page is on the server's approval host. */
@RunWith(RobolectricTestRunner::class)
class GwycSdkQRCodeActivityTest {

    private fun scan(pageUrl: String): GwycSdkQRCodeActivity {
        val activity = Robolectric.buildActivity(GwycSdkQRCodeActivity::class.java).setup().get()
        val capture = activity.supportFragmentManager.fragments.filterIsInstance<CaptureFragment>().first()
        // The first argument is null; only the scanned text is used here. pageUrl is spliced into
        // the JSON unescaped, so it must contain no quotes.
        capture.analyzeCallback.onAnalyzeSuccess(null,
            "{\"clientCode\":\"XWL_SP\",\"name\":\"审批\",\"pageUrl\":\"$pageUrl\",\"isOstNavigation\":0,\"ostNavigationColor\":\"#FFFFFF\"}")
        return activity
    }

    @Test
    fun anApprovalCodeOpensItsPageWithTheTicketOnlyOnTheApprovalHost() {
        assertEquals("ok", GwycBackend.login(RuntimeEnvironment.getApplication(), "13800000001"))

        val own = scan(HttpConfig.BASE_ZT_URL + "#/detail?id=7&")
        // The pageUrl ends in "&", and the assertion expects "ticket=" directly after it.
        val web = waitFor { shadowOf(own).nextStartedActivity }!!
        assertTrue(web.getStringExtra("h5_url")!!.startsWith(HttpConfig.BASE_ZT_URL + "#/detail?id=7&ticket="))

        // A page on another host gets no ticket: nothing opens.
        val other = scan("https://pages.example/detail?id=7&")
        // waitFor gives null when nothing turns up, so this asserts that no activity was started
        // within its wait.
        assertNull(waitFor { shadowOf(other).nextStartedActivity })
    }
}
