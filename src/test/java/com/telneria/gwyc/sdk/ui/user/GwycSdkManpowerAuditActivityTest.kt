/*
 * Adds the user 赵六 to the backend store once, tied to company c1, and starts GwycSync and logs in
 * as that user before the test, stopping it afterwards. The test first submits ID details through
 * UploadingProvePresenter and checks the success callback. It then goes from the choose screen to
 * the manual audit, checks 下一步 starts nothing without a picture, and returns a generated JPEG as
 * the image selector's result. Finally it checks 下一步 opens the audit state screen and the user's
 * realPersonStatus becomes 2.
 */
package com.telneria.gwyc.sdk.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import com.donkingliang.imageselector.utils.ImageSelector
import com.telneria.gwyc.sdk.GwycBackend
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The manual audit that a user whose face checks failed chooses (身份审核 → 人工审核): 下一步 needs the
 * hand-held ID picture; the camera's picture is uploaded, and 下一步 hands it in and opens the audit
 * state, the user now waiting for the audit. A user of its own (赵六), as the audit changes the user's state.
 */
@RunWith(RobolectricTestRunner::class)
class GwycSdkManpowerAuditActivityTest {

    /**
     * A phone of its own, since the audit changes this user's real-name state.
     */
    private val phone = "13800000016"

    @Before
    fun setUp() {
        val store = GwycBackend.backend.store
        // The null check keeps the user from being added twice; mainCompanyId names the company
        // just added.
        if (store.users[phone] == null) store.user(phone, "赵六", "Passw0rd!").apply { companies += store.companies["c1"]!!; mainCompanyId = "c1" }
        // start runs before login, and tearDown stops it after the test.
        GwycSync.start()
        GwycSync.login(phone)
    }

    @After
    fun tearDown() = GwycSync.stop()

    @Test
    fun handHeldPictureIsHandedInForTheAudit() {
        // The presenter reports to check.view, and called tells whether it invoked
        // getRealNameSuccess.
        val check = GwycSync.View(IUploadingProveView::class.java)
        UploadingProvePresenter(check.view).getRealName("赵六", phone, "310101199204151237", "front.png", "back.png")
        GwycSync.idle()
        assertTrue(check.called("getRealNameSuccess"))

        val choose = Robolectric.buildActivity(IdentityVerifyManpowerActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.rl_chose_audit).performClick()
        val audit = Robolectric.buildActivity(GwycSdkManpowerAuditActivity::class.java, shadowOf(choose).nextStartedActivity).setup().get()
        audit.findViewById<View>(R.id.bt_next).performClick()
        GwycSync.idle()
        // Without the hand-held picture, 下一步 starts no screen.
        assertNull(shadowOf(audit).nextStartedActivity)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE)
        audit.findViewById<View>(R.id.iv_shoot).performClick()
        GwycSync.idle()
        val shoot = shadowOf(audit).nextStartedActivity
        val picture = File(audit.cacheDir, "hand.jpg")
        // A 64×40 bitmap written as JPEG at quality 90 into the cache directory gives the result a
        // real file path to return.
        picture.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result has the shape ImageSelector returns: RESULT_OK with a string array list of
        // paths under SELECT_RESULT.
        shadowOf(audit).receiveResult(shoot, Activity.RESULT_OK, Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, arrayListOf(picture.path)))
        GwycSync.idle()
        audit.findViewById<View>(R.id.bt_next).performClick()
        val state = waitFor { shadowOf(audit).nextStartedActivity }!!
        assertEquals(GwycSdkManpowerStateActivity::class.java.name, state.component!!.className)
        // The lambda returns null until realPersonStatus reaches 2, the state after the picture is
        // handed in.
        assertEquals(2, waitFor { UserHelper.getInstance().userInfo.realPersonStatus.takeIf { it == 2 } })
    }
}
