/*
 * Checks that ActivityLauncher.viewZtH5WebActivity starts GwycSdkXwlH5WebActivity for a page whose
 * channel is xfh and whose isOst is "1", and that it passes the page url on as the h5_url extra.
 */
package com.telneria.gwyc.sdk.ui

import android.app.Activity
import com.telneria.gwyc.sdk.entity.h5back.PlatformToCustomizeWebview
import com.telneria.gwyc.sdk.ui.h5.GwycSdkXwlH5WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Where ActivityLauncher sends a platform page. */
@RunWith(RobolectricTestRunner::class)
class ActivityLauncherTest {

    @Test
    fun xfhPageMarkedForOutsideOpensTheXwlPage() {
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = PlatformToCustomizeWebview()
        page.channel = "xfh"
        page.isOst = "1"
        page.url = "https://h5.example.com/index.html"
        ActivityLauncher.viewZtH5WebActivity(from, page)
        // nextStartedActivity returns the intent the launcher started from the plain host
        // activity.
        val next = shadowOf(from).nextStartedActivity
        assertEquals(GwycSdkXwlH5WebActivity::class.java.name, next.component!!.className)
        assertEquals(page.url, next.getStringExtra("h5_url"))
    }
}
