package com.telneria.gwyc.sdk.ui.user

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.SurfaceView
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.ui.ocr.GwycSdkOcrCameraActivity
import com.telneria.gwyc.sdk.utils.ImageUtils
import com.telneria.gwyc.sdk.utils.file.FileManager
import com.telneria.gwyc.sdk.waitFor
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.MessageDigest

/**
 * An unverified user (王五) who applies for a trip is asked to verify; the real-name screen the
 * prompt opens shows his phone and, once his name is typed and the agreement ticked, opens the
 * ID-card upload with that name. Both sides of his card are shot and read, and the face check, which
 * finds nobody at first (the face screen offers a new try), passes once the service finds his face:
 * the state screen shows the check passed, and his trip application goes on.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkAutonymAttestationActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000003")

    @Test
    fun unverifiedApplicantVerifiesAndApplies() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        var applied = false
        ApplyForUtils.getApplyForGoingOut(home, 1) { applied = true }
        GwycSync.idle()
        assertFalse(applied)
        GwycSync.shownText(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(GwycSdkAutonymAttestationActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(GwycSdkAutonymAttestationActivity::class.java, opened).setup().get()
        assertEquals("13800000003", screen.findViewById<TextView>(R.id.tv_phone).text.toString())

        val affirm = screen.findViewById<Button>(R.id.bt_affirm)
        screen.findViewById<EditText>(R.id.et_name).setText("王五")
        assertFalse(affirm.isEnabled)
        screen.findViewById<CheckBox>(R.id.cb_autonym_attestation).performClick()
        // ButterKnife takes one click a frame.
        GwycSync.idle()
        assertTrue(affirm.isEnabled)
        affirm.performClick()
        GwycSync.idle()

        val upload = shadowOf(screen).nextStartedActivity
        assertEquals(GwycSdkUploadingProveActivity::class.java.name, upload.component!!.className)
        assertEquals("王五", upload.getStringExtra("user_name"))
        assertNull(shadowOf(screen).nextStartedActivity)

        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
        val prove = Robolectric.buildActivity(GwycSdkUploadingProveActivity::class.java, upload).setup().get()
        shoot(prove, R.id.iv_front, mapOf("name" to "王五", "id" to "310101199003071230", "sex" to "男", "nation" to "汉",
            "birth" to "19900307", "address" to "上海市黄浦区南京东路1号"))
        shoot(prove, R.id.iv_verso, mapOf("issuingAuthority" to "上海市公安局黄浦分局", "validDate" to "20200307-20400307"))
        GwycSync.idle()
        shadowOf(prove).clearNextStartedActivities()
        prove.findViewById<Button>(R.id.bt_affirm).performClick()
        val failed = waitFor { shadowOf(prove).nextStartedActivity }!!
        assertEquals(GwycSdkFaceDiscernActivity::class.java.name, failed.component!!.className)

        val store = GwycBackend.backend.store
        GwycBackend.backend.gwycFaces += store.users["13800000003"]!!.id
        val face = Robolectric.buildActivity(GwycSdkFaceDiscernActivity::class.java, failed).setup().get()
        face.findViewById<Button>(R.id.bt_again).performClick()
        val passed = waitFor { shadowOf(face).nextStartedActivity }!!
        val state = Robolectric.buildActivity(RealNameStateActivity::class.java, passed).setup().get()
        assertEquals("个人实名认证成功 您提交的资料已通过审批", state.findViewById<TextView>(R.id.tv_state_hint).text.toString())
        assertEquals("王五", state.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(1, waitFor { UserHelper.getInstance().userInfo.realPersonStatus.takeIf { it == 1 } })

        ApplyForUtils.getApplyForGoingOut(home, 1) { applied = true }
        assertEquals(true, waitFor { applied.takeIf { it } })
    }

    /** Shoots one side of the card on the camera screen the upload opens; the recognition reads `reading` off the picture sent. */
    private fun shoot(prove: GwycSdkUploadingProveActivity, side: Int, reading: Map<String, String>) {
        prove.findViewById<View>(side).performClick()
        GwycSync.idle()
        val shot = shadowOf(prove).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(GwycSdkOcrCameraActivity::class.java, shot.intent).setup().get()
        // The device's display makes the preview's surface.
        val surface = camera.findViewById<SurfaceView>(R.id.surfaceview)
        shadowOf(surface).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(surface.holder) }
        camera.findViewById<View>(R.id.tv_take_picture).performClick()
        waitFor { camera.findViewById<View>(R.id.crop_container).takeIf { it.isShown } }!!
        GwycSync.idle()
        camera.findViewById<View>(R.id.confirm_button).performClick()
        // What the screen sends is its picture compressed as the screen compresses it.
        val picture = File(shot.intent.getStringExtra(GwycSdkOcrCameraActivity.KEY_FILE_PATH)!!)
        val options = BitmapFactory.Options().apply { inPreferredConfig = Bitmap.Config.RGB_565 }
        val sent = FileManager.getSaveMyBitmap(ImageUtils.compressImage(picture.inputStream().use { BitmapFactory.decodeStream(it, null, options) }))
        GwycBackend.backend.readings[MessageDigest.getInstance("SHA-256").digest(sent.readBytes()).joinToString("") { "%02x".format(it) }] = reading
        sent.delete()
        shadowOf(prove).receiveResult(shot.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals("done", waitFor { prove.findViewById<View>(side).tag })
    }
}
