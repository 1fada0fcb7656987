package com.telneria.gwyc.sdk.ui.activity.feedback

import android.view.View
import android.widget.EditText
import android.widget.TextView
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

/**
 * Feedback, as the services grid opens it: the kinds come from the server; without a question
 * nothing is sent; a question with the kind picked is sent and the screen closes. The picture
 * grid starts with its add cell and no picture counted.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkFeedBackActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000001")

    @Test
    fun questionIsSentWithItsKindOnlyWhenWritten() {
        val path = "platform/ztSysUserFeedback/app/v1/recordFeedback"
        val backend = GwycBackend.backend
        val keep = backend.handler("POST", path)
        val sent = mutableListOf<Backend.Request>()
        backend.on("POST", path) { r -> sent += r; keep.handle(r) }
        try {
            val screen = Robolectric.buildActivity(GwycSdkFeedBackActivity::class.java).setup().get()
            val root = screen.window.decorView
            val kind = GwycSync.shownText(root, "使用问题")!!
            // No picture yet: the grid holds only its add cell.
            assertEquals("0/4", screen.findViewById<TextView>(R.id.tv_num_upload).text.toString())

            screen.findViewById<View>(R.id.btn_confirm).performClick()
            GwycSync.idle()
            assertTrue(sent.isEmpty())
            assertFalse(screen.isFinishing)

            (kind.parent as View).performClick()
            screen.findViewById<EditText>(R.id.et_question).setText("切换车辆后地图不刷新")
            screen.findViewById<View>(R.id.btn_confirm).performClick()
            assertTrue(waitFor { screen.isFinishing.takeIf { it } } == true)
            assertEquals("切换车辆后地图不刷新", sent.single().param("opinion"))
            assertEquals("2", sent.single().param("type"))
        } finally {
            backend.on("POST", path, keep)
        }
    }
}
