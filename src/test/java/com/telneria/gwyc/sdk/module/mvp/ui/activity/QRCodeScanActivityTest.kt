/*
 * Drives QRCodeScanActivity with gallery images in place of the camera. picture encodes text into
 * a PNG file, and scan opens the screen, waits for its white list, taps the gallery and returns
 * the file as the picker's result. The first test checks that one link starts the web page with
 * its url, while another link only shows an alert holding the text. The second test checks that an
 * approval code starts a page with a ticket appended when its pageUrl starts with
 * HttpConfig.BASE_ZT_URL, and starts nothing for another host.
 */
package com.telneria.gwyc.sdk.module.mvp.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.net.HttpConfig
import com.telneria.gwyc.sdk.ui.h5.GwycSdkH5WebActivity
import com.telneria.gwyc.sdk.utils.ClickUtil
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.io.FileOutputStream

/**
 * QR scan: a code picked from the gallery is read; a link on the server's white list opens in the
 * app's web page, any other text (a switched-off link too) is shown to copy; an approval code opens
 * its page with the user's ticket when the page is on the server's approval host.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QRCodeScanActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun picture(text: String): String {
        // Encodes the text as a 240×240 QR matrix. Each set module becomes a black pixel and every
        // other pixel white, which gives the screen a plain two-colour image to decode.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The file name uses the text's hash, so different texts normally get separate files in
        // the cache dir and the same text reuses one.
        val file = File(app.cacheDir, "code${text.hashCode()}.png")
        // PNG is lossless, so the quality argument of 100 makes no difference to the image.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun scan(text: String): Activity {
        val activity = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        // whiteUrls is read by reflection. Waiting for it to be set keeps the decoded text from
        // being judged before the list has arrived.
        val whiteUrls = QRCodeScanActivity::class.java.getDeclaredField("whiteUrls").apply { isAccessible = true }
        assertNotNull(waitFor { whiteUrls.get(activity) })
        // The gallery button ignores a second tap within 0.8 s unless another button was tapped
        // in between (ClickUtil): as the flashlight is.
        ClickUtil.isQuickClick(R.id.btn_flashlight)
        activity.findViewById<android.view.View>(R.id.btn_gallery).performClick()
        // The gallery tap starts a picker for a result, which is taken here. The next plain start
        // is then drained, so the later nextStartedActivity checks see only what the decoded code
        // opens.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        // The picked image goes back under "select_result" as a list holding the one file path.
        val data = Intent().putExtra("select_result", arrayListOf(picture(text)))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, data)
        return activity
    }

    @Test
    fun whiteListedLinkOpensTheWebPageOtherTextIsShown() {
        assertEquals("ok", GwycBackend.login(app, "13800000001"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val link = "https://lease.car.example/order?id=7"
        val first = scan(link)
        // Polled, because decoding and the white-list check run after the result is received.
        val web = waitFor { shadowOf(first).nextStartedActivity }!!
        assertEquals(GwycSdkH5WebActivity::class.java.name, web.component!!.className)
        assertEquals(link, web.getStringExtra("h5_url"))

        val second = scan("https://old.car.example/x")
        // For this link no page starts; instead an alert shows, and its message is the scanned
        // text itself.
        val dialog = waitFor { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }!!
        assertEquals("https://old.car.example/x", shadowOf(dialog).message.toString())
        assertNull(shadowOf(second).nextStartedActivity)
    }

    /**
     * The approval code is JSON with clientCode XWL_SP and the page url to open; only pageUrl
     * differs between the two cases.
     */
    private fun approval(pageUrl: String) =
        "{\"clientCode\":\"XWL_SP\",\"name\":\"审批\",\"pageUrl\":\"$pageUrl\",\"isOstNavigation\":0,\"ostNavigationColor\":\"#FFFFFF\"}"

    @Test
    fun anApprovalCodeOpensItsPageWithTheTicketOnlyOnTheApprovalHost() {
        assertEquals("ok", GwycBackend.login(app, "13800000001"))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // The url ends in "&", so the ticket is expected to follow at once as "ticket=", which is
        // what the startsWith check spells out.
        val own = scan(approval(HttpConfig.BASE_ZT_URL + "#/detail?id=7&"))
        val web = waitFor { shadowOf(own).nextStartedActivity }!!
        assertTrue(web.getStringExtra("h5_url")!!.startsWith(HttpConfig.BASE_ZT_URL + "#/detail?id=7&ticket="))

        // A page on another host gets no ticket: nothing opens.
        val other = scan(approval("https://pages.example/detail?id=7&"))
        // For this to pass, waitFor must hand back null once it gives up, so null here means
        // nothing opened.
        assertNull(waitFor { shadowOf(other).nextStartedActivity })
    }
}
