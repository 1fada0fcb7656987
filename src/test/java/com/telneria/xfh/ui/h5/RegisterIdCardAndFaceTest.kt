package com.telneria.xfh.ui.h5

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx2.camera.view2.PreviewView2
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.BND.face.Face
import com.telneria.xfh.R
import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.sdk.CardsCameraActivity
import com.telneria.xfh.ui.home.businessRegister.UploadImageActivity
import com.telneria.xfh.ui.home.notify.CancleSerActivity
import com.telneria.xfh.ui.mine.BusinessActivity
import com.telneria.xfh.ui.mine.ShiMingActivity
import com.telneria.xfh.ui.mine.XfhMainFragment
import com.telneria.xfh.utils.NoDoubleClickUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest
import java.time.Duration

/**
 * Incubation job "register a business", its ID-card and face steps: from the hatch channel's page
 * (opened with the host's ticket), business handling opens the registration page, whose ID-card scan
 * and face check run on the native side and hand their pictures to the page; the tax real-name step
 * sends a screenshot to be read. The scanner, the camera, the face engine and the recognition are
 * stand-ins that give nothing unless the test gives a card, a frame with a face or a reading. The
 * module's calls run in place.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterIdCardAndFaceTest {

    private val backend = XfhTestServer.backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        XfhTestServer.startModule()
        // The module drops a click within half a second of the last one; the last one's time stays
        // from the test before, while each test's clock starts again.
        NoDoubleClickUtils::class.java.getDeclaredField("last").apply { isAccessible = true }.setLong(NoDoubleClickUtils.getInstance(), 0L)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        PreviewView2.setTestFrame(null)
        Face.setTestResult(FloatArray(0), -1)
    }

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The hatch channel's page with Zhang's ticket, and its business handling screen. */
    private fun business(): BusinessActivity {
        val zhang = backend.store.users.getValue("13800000001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val channel = XfhMainFragment.getInstance(backend.store.ticket(zhang, 1))!!
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, channel).commitNow()
        idle()
        channel.requireView().findViewById<View>(R.id.tv_rg).performClick()
        val business = Robolectric.buildActivity(BusinessActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Clicks within half a second of the last are dropped.
        idle()
        return business
    }

    /** The registration page that business handling opens, loaded, with the bridge in it. */
    private fun registration(): H5MainActivity {
        val business = business()
        business.findViewById<View>(R.id.ll_rg).performClick()
        val started = shadowOf(business).nextStartedActivity
        val url = started.getStringExtra("url")!!
        assertTrue(url, url.endsWith("h5/#/register?registerId=R" + backend.store.users.getValue("13800000001").id))
        val page = Robolectric.buildActivity(H5MainActivity::class.java, started).setup().get()
        val web = webView(page.window.decorView)!!
        shadowOf(web).webViewClient.onPageFinished(web, url)
        return page
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /** The page calls a native handler the way the bridge script does. */
    private fun call(page: H5MainActivity, name: String, data: String) {
        val channel = shadowOf(webView(page.window.decorView)).getJavascriptInterface("_jsbridge")
        channel.javaClass.getDeclaredMethod("call", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(channel, name, data, "")
        idle()
    }

    /** The last call the native side made into the page. */
    private fun sent(page: H5MainActivity) = shadowOf(webView(page.window.decorView)).lastLoadedUrl

    @Test
    fun theIdCardScanGivesThePageNothingUnlessTheScannerReturnsACard() {
        val page = registration()
        call(page, "frontPic", "{}")
        val scan = shadowOf(page).nextStartedActivityForResult
        assertEquals(CardsCameraActivity::class.java.name, scan.intent.component!!.className)
        // The scanner recognises nothing: it ends without a result, and the page gets no picture.
        val scanner = Robolectric.buildActivity(CardsCameraActivity::class.java, scan.intent).setup().get()
        assertTrue(scanner.isFinishing)
        val before = sent(page)
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        idle()
        assertEquals(before, sent(page))

        // A scanner that returns the card: the cut picture goes to the page in Base64.
        call(page, "frontPic", "{}")
        val again = shadowOf(page).nextStartedActivityForResult
        val cut = File(app.filesDir, "front-cut.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val card = Bundle().apply { putStringArray("picpath", arrayOf("", cut.path)) }
        shadowOf(page).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("resultbundle", card))
        idle()
        assertTrue(sent(page), sent(page).contains("\"handlerName\":\"frontPic\"") && sent(page).contains("\"data\":\"AQID\""))
    }

    @Test
    fun theFaceCheckGivesThePageNothingUnlessItFindsAFace() {
        val page = registration()
        call(page, "FaceLiving", "{}")
        val check = shadowOf(page).nextStartedActivityForResult
        assertEquals(FaceCameraActivity::class.java.name, check.intent.component!!.className)
        assertFalse(check.intent.getBooleanExtra("needRecord", true))
        // The camera shows no frame: 2 s after the start the check finds no face and ends without a result.
        val face = Robolectric.buildActivity(FaceCameraActivity::class.java, check.intent).setup().get()
        face.findViewById<View>(R.id.ll_top).findViewById<View>(R.id.tv_start).performClick()
        idle(3)
        assertTrue(face.isFinishing)
        val before = sent(page)
        shadowOf(page).receiveResult(check.intent, shadowOf(face).resultCode, shadowOf(face).resultIntent)
        idle()
        assertEquals(before, sent(page))

        // A page that asks for a recording too is told so.
        call(page, "FaceLiving", "{\"flag\":1}")
        assertTrue(shadowOf(page).nextStartedActivityForResult.intent.getBooleanExtra("needRecord", false))

        // A camera showing a face the engine knows: the check takes the face picture and hands it
        // through the page's screen to the page.
        call(page, "FaceLiving", "{}")
        val found = shadowOf(page).nextStartedActivityForResult
        PreviewView2.setTestFrame(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        Face.setTestResult(FloatArray(128), 0)
        val known = Robolectric.buildActivity(FaceCameraActivity::class.java, found.intent).setup().get()
        known.findViewById<View>(R.id.ll_top).findViewById<View>(R.id.tv_start).performClick()
        idle(5)
        assertTrue(known.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(known).resultCode)
        val picture = shadowOf(known).resultIntent.getStringExtra("picPath")!!
        assertTrue(picture.isNotEmpty())
        shadowOf(page).receiveResult(found.intent, Activity.RESULT_OK, shadowOf(known).resultIntent)
        idle()
        val message = JSONObject(sent(page).removePrefix("javascript:WebViewJavascriptBridge._fromNative(").removeSuffix(");"))
        assertEquals("FaceLiving", message.getString("handlerName"))
        assertEquals(picture, message.getString("data"))
    }

    @Test
    fun aTaxRealNameScreenshotIsKeptOnceItIsRead() {
        val business = business()
        business.findViewById<View>(R.id.ll_sw).performClick()
        val sites = Robolectric.buildActivity(ShiMingActivity::class.java, shadowOf(business).nextStartedActivity).setup().get()
        idle()
        // Row 0 is the header; row 1 the first registration site.
        val list = sites.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val siteIntent = shadowOf(sites).nextStartedActivity
        val upload = Robolectric.buildActivity(UploadImageActivity::class.java, siteIntent).setup().get()
        idle()
        // No screenshot read yet: the page asks for one.
        assertEquals(View.VISIBLE, upload.findViewById<View>(R.id.tv_submit).visibility)
        assertEquals(View.GONE, upload.findViewById<View>(R.id.ll_result).visibility)
        // The page's own select button (the instructions' row holds one too).
        val page = upload.findViewById<View>(R.id.ll_result).parent as ViewGroup
        (0 until page.childCount).map(page::getChildAt).single { it.id == R.id.tv_select }.performClick()
        val pick = shadowOf(upload).nextStartedActivityForResult
        val shot = File(app.filesDir, "tax-shot.png").apply { writeBytes(byteArrayOf(7, 8, 9, 10)) }
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = shot.path })))
        idle()
        // The screenshot picked shows below the site's instructions.
        assertEquals(2, upload.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // The recognition reads nothing off it: the server's message is shown.
        upload.findViewById<View>(R.id.tv_submit).performClick()
        idle()
        assertEquals("未识别到实名信息，请上传清晰的截图", ShadowToast.getTextOfLatestToast())

        // Read as the person's real-name record, it is kept: the result shows, and shows again
        // when the site is opened later.
        val sha = MessageDigest.getInstance("SHA-256").digest(shot.readBytes()).joinToString("") { "%02x".format(it) }
        backend.readings[sha] = "张三 已完成税务实名"
        idle()
        upload.findViewById<View>(R.id.tv_submit).performClick()
        idle()
        val told = ShadowToast.getTextOfLatestToast()
        val later = Robolectric.buildActivity(UploadImageActivity::class.java, siteIntent).setup().get()
        idle()
        assertEquals(told, View.VISIBLE, later.findViewById<View>(R.id.ll_result).visibility)
        assertEquals(View.GONE, later.findViewById<View>(R.id.tv_submit).visibility)
    }

    @Test
    fun aBackSideReadWithoutItsValidDateIsNotTaken() {
        val page = registration()
        call(page, "xfhIdentityPastDue", "{}")
        val renew = Robolectric.buildActivity(CancleSerActivity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup().get()
        backend.on("POST", "api/person-xfh/wx/hatchOss/upload") { mapOf("code" to "1", "data" to mapOf("url" to backend.url() + "back.jpg")) }
        // The recognition reads the back side but not its valid date.
        backend.on("GET", "api/person-xfh/wx/hatchPerson/authentication/ocrService") { mapOf("code" to "1", "data" to mapOf("status" to "SUCCESS", "validDate" to "")) }
        renew.findViewById<View>(R.id.iv_mback).performClick()
        idle()
        val scan = shadowOf(renew).nextStartedActivityForResult
        val back = File(app.filesDir, "back-cut.jpg").apply { writeBytes(byteArrayOf(4, 5, 6)) }
        shadowOf(renew).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("resultbundle", Bundle().apply { putStringArray("picpath", arrayOf("", back.path)) }))
        idle()
        assertEquals(View.VISIBLE, renew.findViewById<View>(R.id.iv_addb).visibility)
        assertFalse(renew.findViewById<View>(R.id.tv_confirm).isEnabled)
    }
}
