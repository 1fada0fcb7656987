package com.telneria.xreimbursement

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrenex.slwebview.view.BrowserActivity
import com.platform.h5.pulgin.open.H5PluginManager
import com.telneria.base.H5LinesTestLogin
import com.wildma.idcardcamera.camera.CameraUtils
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest

/**
 * Reimbursement jobs from the home (grid code sdk:62 starts XReimburseMainActivity): after a channel
 * has traded the app's ticket for the H5 lines' tokens, the home lists the claims waiting on the
 * user and the claims copied to the user; an invoice photographed from the home is uploaded and
 * read, and a read invoice opens its result page.
 */
@RunWith(RobolectricTestRunner::class)
class XReimburseMainActivityTest {

    @After
    fun reset() {
        RxJavaPlugins.reset()
    }

    @Test
    fun homeListsPendingAndCopiedClaims() {
        H5LinesTestLogin.login()
        val activity = Robolectric.buildActivity(XReimburseMainActivity::class.java).setup().get()
        val copied = activity.findViewById<RecyclerView>(R.id.xreimburser_recyclerview_chaosong)
        val count = activity.findViewById<TextView>(R.id.xreimburse_tv_my_shenpi_count)
        H5LinesTestLogin.idle()

        assertEquals("·1", count.text.toString())
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.xreimburser_recyclerview_shenpi).adapter!!.itemCount)
        assertEquals(1, copied.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.xreimburse_constraint_layout_my_chaosong).visibility)
    }

    /**
     * The home's photo button opens the invoice camera; the camera hands the test's own preview frame
     * to the screen (a camera: nothing is captured otherwise), which saves it and returns its path.
     * The home gets that result. Returns the saved picture.
     */
    private fun photograph(home: Activity): File {
        home.findViewById<View>(R.id.xreimburse_tv_takephoto).performClick()
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(XreimburseInvoiceCameraActivity::class.java.name, scan.intent.component!!.className)
        val camera = Robolectric.buildActivity(XreimburseInvoiceCameraActivity::class.java, scan.intent).setup().get()
        camera.findViewById<View>(com.platform.h5.pulgin.R.id.take_photo).performClick()
        val size = CameraUtils.getCamera().parameters.previewSize
        shadowOf(CameraUtils.getCamera()).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2))
        H5LinesTestLogin.idle()
        assertTrue(camera.isFinishing)
        val result = shadowOf(camera).resultIntent
        shadowOf(home).receiveResult(scan.intent, shadowOf(camera).resultCode, result)
        H5LinesTestLogin.idle()
        return File(result.getStringExtra(XreimburseInvoiceCameraActivity.TAKE_PHOTO_RESULT_DATA)!!)
    }

    @Test
    fun aPhotographedInvoiceIsReadAndOpensItsResultPage() {
        H5LinesTestLogin.login()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val app = RuntimeEnvironment.getApplication()
        // The H5 plug-in as the app's start sets it up (InitSDKTask); the camera screen keeps its pictures in its folder.
        H5PluginManager.init(app, true, false)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(XReimburseMainActivity::class.java).setup().get()
        H5LinesTestLogin.idle()

        // The recognition reads nothing off a picture unless it has been given a reading: the
        // server's message is shown and no page opens.
        val picture = photograph(home)
        assertEquals("未识别到发票", ShadowToast.getTextOfLatestToast())
        val before = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(before.none { it.component?.className == BrowserActivity::class.java.name })

        // The picture read as an invoice: the same frame photographed again opens the result page
        // with what was read.
        val sha = MessageDigest.getInstance("SHA-256").digest(picture.readBytes()).joinToString("") { "%02x".format(it) }
        H5LinesTestLogin.backend.readings[sha] = mapOf("invoiceCode" to "011002000111", "invoiceNum" to "30421788", "totalAmount" to "106.00")
        photograph(home)
        val page = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == BrowserActivity::class.java.name }
        val route = page.getStringExtra(BrowserActivity.KEY_PACKAGE_NAME_AND_ROUTE_PARAMS)!!
        assertTrue(route, route.contains("#/uploadResult?backData=") && route.contains("30421788"))
    }
}
