/*
 * Drives a full scan round trip under Robolectric. A plain host activity starts the scan, and the
 * scanner activity is built from the captured intent. Its album request is answered with a
 * generated QR PNG, and the scanner's result is relayed through ScanCapture.routeScanResult to see
 * which screen the host opens. The group case follows on into the join page and checks membership
 * on the backend. The other two cases only check that a non-group address lands in
 * RouteH5Activity. ChatHost runs io work in place, so idling the main looper delivers each step's
 * answer.
 */
package com.telneria.xinyou.uikit.ui.im.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.telneria.xinyou.uikit.R
import com.telneria.xinyou.uikit.ui.im.album.ui.EasyPhotosActivity
import com.telneria.xinyou.uikit.ui.im.group.JoinGroupApplyActivity
import com.telneria.xinyou.uikit.ui.im.route.RouteH5Activity
import com.telneria.xinyou.uikit.ui.im.scan.control.ScanCapture
import com.telneria.xinyou.uikit.ui.im.scan.ui.ScanCaptureActivity
import com.telneria.xinyoulib.ChatBackend
import com.telneria.xinyoulib.ChatHost
import com.telneria.xinyoulib.common.XYGlobalVariables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Chat job "scan": a group's QR code picked from the album on the scan screen is read, handed back
 * to the screen that started the scan, and opens the group's join page, where applying joins the
 * group; any other code opens in the kit's web page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanCaptureTest : ChatHost() {

    /**
     * The Robolectric application, used for Utils.init and as the cache directory that holds the
     * generated QR pictures.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // Initialised again for every test so the utility library follows this test's application
        // and activities.
        Utils.init(app)
        ChatBackend.signIn(zhang)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Encodes the text as a 240x240 QR matrix and paints it pixel by pixel into a bitmap, since
     * the zxing BitMatrix is not a Bitmap. NATIVE graphics mode gives real pixel data and PNG
     * output, so the scanner can decode the file. The name comes from the text's hash, so the same
     * code reuses the same path.
     */
    private fun picture(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File(app.cacheDir, "scan${text.hashCode()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** The scan started from a screen, the code's picture picked from the album: the screen the result opens. */
    private fun scan(code: String): Intent {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ScanCapture.startScan(host)
        // The scan must be started for a result with SCAN_REQUEST_CODE, and that same code is
        // later passed back to routeScanResult.
        val start = shadowOf(host).nextStartedActivityForResult
        assertEquals(ScanCapture.SCAN_REQUEST_CODE, start.requestCode)
        val scanner = Robolectric.buildActivity(ScanCaptureActivity::class.java, start.intent).setup().get()
        scanner.findViewById<android.view.View>(R.id.btn_ablum).performClick()
        // Idling lets the work the album click posted to the main thread run before the album
        // request is looked up.
        idle()
        val album = shadowOf(scanner).nextStartedActivityForResult
        assertEquals(EasyPhotosActivity::class.java.name, album.intent.component!!.className)
        // Mimics the album's answer: RESULT_OK with a one-element path list under
        // EasyPhotosActivity.RESULT_PATHS.
        shadowOf(scanner).receiveResult(album.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(EasyPhotosActivity.RESULT_PATHS, arrayListOf(picture(code))))
        idle()
        assertTrue(scanner.isFinishing)
        // Relays the scanner's stored result code and intent to the host as onActivityResult
        // would, using the original request code.
        ScanCapture.routeScanResult(host, start.requestCode, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        return shadowOf(host).nextStartedActivity!!
    }

    @Test
    fun aGroupCodeOpensTheJoinPageAndApplyingJoinsTheGroup() {
        // Wang is created only if absent, because the store is shared across the run and an
        // earlier test may already have added him.
        val wang = backend.store.users["13800000003"] ?: backend.store.user("13800000003", "王五", "Passw0rd")
        // Li creates the group with only Wang listed, so Zhang, who is signed in, is not a member
        // until he applies. The "2人" count checked below is Li and Wang.
        val group = ChatBackend.post(li, "reim-im/group/create", mapOf("name" to "扫码群", "memberIds" to listOf(wang.id)))["data"] as Map<*, *>
        // A group code has the library's scan-result prefix, then /groupVerify?groupId= and the
        // team id. This shape is what routes to the join page.
        val code = XYGlobalVariables.share().obtainImScanResult() + "/groupVerify?groupId=" + group["teamId"]

        val join = scan(code)
        assertEquals(JoinGroupApplyActivity::class.java.name, join.component!!.className)
        assertEquals(code, join.getStringExtra("qrCodeInfo"))
        val page = Robolectric.buildActivity(JoinGroupApplyActivity::class.java, join).setup().get()
        idle()
        assertEquals("扫码群（2人）", page.findViewById<TextView>(R.id.tv_group_name).text.toString())
        page.findViewById<android.view.View>(R.id.btn_apply).performClick()
        idle()
        assertTrue(page.isFinishing)
        assertTrue(backend.imContacts.groups[group["teamId"] as String]!!.members.contains(zhang.id))
    }

    @Test
    fun anOtherCodeOpensInTheWebPage() {
        val web = scan("https://example.org/page?id=1")
        assertEquals(RouteH5Activity::class.java.name, web.component!!.className)
    }

    @Test
    fun anAddressThatNamesAClientCodeOpensInTheWebPage() {
        // A clientCode parameter in the query still leads to the web page, so that parameter alone
        // does not pick another route.
        val web = scan("https://example.org/page?clientCode=1")
        assertEquals(RouteH5Activity::class.java.name, web.component!!.className)
    }
}
