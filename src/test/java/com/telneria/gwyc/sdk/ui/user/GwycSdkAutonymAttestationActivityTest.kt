package com.telneria.gwyc.sdk.ui.user

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An unverified user (王五) who applies for a trip is asked to verify; the real-name screen the
 * prompt opens shows his phone and, once his name is typed and the agreement ticked, opens the
 * ID-card upload with that name.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkAutonymAttestationActivityTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000003")

    @Test
    fun unverifiedApplicantIsSentToRealNameAndUpload() {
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
    }
}
