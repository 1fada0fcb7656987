/*
 * Drives the feedback screen under Robolectric and watches the POSTs it makes to the feedback
 * record path on GwycBackend's backend. The two sending tests swap in a handler that records each
 * request and then passes it to the handler it replaced. They put the old handler back in finally,
 * so later tests see the backend unchanged. Screens are built with setup(), which creates, starts
 * and resumes them. Each click is followed by GwycSync.idle or waitFor before asserting, because
 * the screen reacts on the main looper after the click. The third test follows the call button
 * through a dialog tagged "call" to a dial intent.
 */
package com.telneria.gwyc.sdk.ui.activity.feedback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.imageselector.utils.ImageSelector
import backend.Backend
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Feedback, as the services grid opens it: the kinds come from the server; without a question
 * nothing is sent; a question with the kind picked is sent and the screen closes. Pictures are
 * picked from the grid's add cell, counted, uploaded and sent with the question.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkFeedBackActivityTest {

    /**
     * Each test runs under this rule, built with the user's phone number.
     */
    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun questionIsSentWithItsKindOnlyWhenWritten() {
        // The path is relative to the backend's base URL, the same form backend.on and
        // backend.handler take.
        val path = "platform/ztSysUserFeedback/app/v1/recordFeedback"
        val backend = GwycBackend.backend
        // Saved for two reasons: recorded requests still get the usual answer, and finally
        // restores it.
        val keep = backend.handler("POST", path)
        val sent = mutableListOf<Backend.Request>()
        // Records the request, then delegates, so the screen gets the same reply and its success
        // path, closing itself, still runs.
        backend.on("POST", path) { r -> sent += r; keep.handle(r) }
        try {
            val screen = Robolectric.buildActivity(GwycSdkFeedBackActivity::class.java).setup().get()
            val root = screen.window.decorView
            // Returns the view showing this kind once the kinds have loaded from the server; !!
            // fails the test if it never shows.
            val kind = GwycSync.shownText(root, "使用问题")!!

            // Confirm with the question left empty; the asserts below expect no request and a
            // screen still open.
            screen.findViewById<View>(R.id.btn_confirm).performClick()
            GwycSync.idle()
            assertTrue(sent.isEmpty())
            assertFalse(screen.isFinishing)

            (kind.parent as View).performClick()
            screen.findViewById<EditText>(R.id.et_question).setText("切换车辆后地图不刷新")
            screen.findViewById<View>(R.id.btn_confirm).performClick()
            // takeIf gives null while the screen is not finishing, so waitFor keeps trying; the
            // result is nullable, hence == true.
            assertTrue(waitFor { screen.isFinishing.takeIf { it } } == true)
            assertEquals("切换车辆后地图不刷新", sent.single().param("opinion"))
            // Picking 使用问题 sends type "2" next to the typed question as opinion.
            assertEquals("2", sent.single().param("type"))
        } finally {
            // Restores the saved handler even when an assert above failed.
            backend.on("POST", path, keep)
        }
    }

    @Test
    fun pickedPictureIsCountedAndSent() {
        val path = "platform/ztSysUserFeedback/app/v1/recordFeedback"
        val backend = GwycBackend.backend
        val keep = backend.handler("POST", path)
        val sent = mutableListOf<Backend.Request>()
        backend.on("POST", path) { r -> sent += r; keep.handle(r) }
        try {
            // Granted on the application shadow before the screen is created, so the add cell's
            // click finds them already granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
            val screen = Robolectric.buildActivity(GwycSdkFeedBackActivity::class.java).setup().get()
            val counter = screen.findViewById<TextView>(R.id.tv_num_upload)
            // The counter reads picked/limit, 0 of 4 before any picture.
            assertEquals("0/4", counter.text.toString())
            val grid = screen.findViewById<RecyclerView>(R.id.rv_upload)
            // While nothing is picked, position 0 is the add cell; waitFor covers the grid laying
            // out after setup.
            waitFor { grid.findViewHolderForAdapterPosition(0) }!!.itemView.performClick()
            // The picker intent the click started; receiveResult needs it to route the result back
            // to this screen.
            val pick = shadowOf(screen).nextStartedActivity
            val picture = File(screen.cacheDir, "question.jpg")
            // Writes a real 64x40 JPEG into the cache dir, so the upload has a file it can read.
            picture.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The picker's result is a list of file paths under ImageSelector.SELECT_RESULT, here
            // one path.
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, arrayListOf(picture.path)))
            // The counter update arrives asynchronously, so the text is awaited rather than read
            // once.
            assertEquals("1/4", waitFor { counter.text.toString().takeIf { it == "1/4" } })

            screen.findViewById<EditText>(R.id.et_question).setText("车辆位置不准")
            screen.findViewById<View>(R.id.btn_confirm).performClick()
            assertTrue(waitFor { screen.isFinishing.takeIf { it } } == true)
            // The sent body must hold a gwyc-files/ reference, which shows the picture went up
            // before the question.
            assertTrue(sent.single().body.contains("gwyc-files/"))
        } finally {
            backend.on("POST", path, keep)
        }
    }

    @Test
    fun callOpensTheDialerWithTheServicePhone() {
        // Granted before the screen is built, as in the picture test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = Robolectric.buildActivity(GwycSdkFeedBackActivity::class.java).setup().get()
        // Waits until the kinds are shown, so the screen has loaded before the call button is
        // pressed.
        GwycSync.shownText(screen.window.decorView, "使用问题")!!
        screen.findViewById<View>(R.id.btn_call).performClick()
        GwycSync.idle()
        // The call dialog is looked up by its tag in the activity's framework fragment manager.
        val dialog = screen.fragmentManager.findFragmentByTag("call")!!
        // This is the dialog's own btn_call, the same id as the screen's button.
        dialog.view!!.findViewById<View>(R.id.btn_call).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        // A dial intent with a tel URI, checked by action and scheme only.
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        assertEquals("tel", dial.data?.scheme)
    }
}
