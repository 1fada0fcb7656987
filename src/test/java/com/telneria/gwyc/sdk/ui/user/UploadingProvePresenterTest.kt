/*
 * Drives real-name verification end to end against the test backend, signed in as 13800000002. Car
 * use is first refused with a verification dialog. The upload presenter then rejects a wrong name
 * and a wrong id number, accepts the right pair, and after a fresh login the cached user counts as
 * certificated, so car use opens. GwycSync.View records each view callback by method name, and
 * GwycSync.idle lets the queued requests answer before the recorded calls are checked.
 */
package com.telneria.gwyc.sdk.ui.user

import android.app.Activity
import android.widget.TextView
import com.telneria.gwyc.sdk.GwycSignedIn
import com.telneria.gwyc.sdk.GwycSync
import com.telneria.gwyc.sdk.R
import com.telneria.gwyc.sdk.base.UserHelper
import com.telneria.gwyc.sdk.utils.apply.ApplyForUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Real-name verification: car use asks an unverified user to verify first; the upload screen's
 * check passes only with the user's own name and a well-formed id card number, and then car use
 * opens.
 */
@RunWith(RobolectricTestRunner::class)
class UploadingProvePresenterTest {

    @get:Rule
    val signedIn = GwycSignedIn("13800000002")

    @Test
    fun verifiedUserMayUseCars() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        var opened = false
        // The callback runs only for a verified user; here it must not run, and the latest dialog
        // must carry the 实名认证 title instead.
        ApplyForUtils.getApplyForCar(host) { opened = true }
        assertFalse(opened)
        assertEquals("实名认证", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())

        val screen = GwycSync.View(IUploadingProveView::class.java)
        val presenter = UploadingProvePresenter(screen.view)
        presenter.getRealName("王五", "13800000002", "11010519491231002X", "front.png", "back.png")
        // 王五 is not this user's name, and this number differs from the one accepted below only in
        // its last character, so both calls end in getRealNameFailure.
        presenter.getRealName("李四", "13800000002", "110105194912310021", "front.png", "back.png")
        GwycSync.idle()
        assertEquals(listOf("getRealNameFailure", "getRealNameFailure"), screen.calls.map { it.first })

        presenter.getRealName("李四", "13800000002", "11010519491231002X", "front.png", "back.png")
        GwycSync.idle()
        assertTrue(screen.called("getRealNameSuccess"))
        // Logging in again reloads UserHelper's user info, which the hasCertificated check and the
        // second car-use call both read.
        GwycSync.login("13800000002")
        assertEquals(1, UserHelper.getInstance().userInfo.hasCertificated)
        ApplyForUtils.getApplyForCar(host) { opened = true }
        assertTrue(opened)
    }
}
